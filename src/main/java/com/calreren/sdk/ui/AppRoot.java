package com.calreren.sdk.ui;

/**
 * What the app view shows at its root (a scene, or the splash), with the system bar themes it
 * asks for.
 */
public abstract class AppRoot {
    public abstract SystemBarTheme getStatusBarTheme();

    public abstract SystemBarTheme getNavigationBarTheme();

    /** The view's name for getStatusBarTheme. */
    public final SystemBarTheme statusBarTheme() {
        return getStatusBarTheme();
    }

    /** The view's name for getNavigationBarTheme. */
    public final SystemBarTheme navigationBarTheme() {
        return getNavigationBarTheme();
    }
}
