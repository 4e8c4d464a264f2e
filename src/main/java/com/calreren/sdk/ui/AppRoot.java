package com.calreren.sdk.ui;

/**
 * What the app view shows at its root (a scene, or the splash), with the system bar themes it
 * asks for.
 */
public abstract class AppRoot {
    public abstract SystemBarTheme getStatusBarTheme();

    public abstract SystemBarTheme getNavigationBarTheme();
}
