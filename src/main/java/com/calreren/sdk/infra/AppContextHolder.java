package com.calreren.sdk.infra;

import android.app.Application;

import com.calreren.sdk.ui.Preconditions2;

/**
 * Holds the Android application context.
 */
public final class AppContextHolder extends FileSystemStore {

    public final Application application;

    /**
     * @param appContext The application context from Android
     */
    public AppContextHolder(Application appContext) {
        super(okio.FileSystem.SYSTEM);
        // Java requires the superclass constructor to run first, so the context null check happens
        // after it.
        Preconditions2.checkNotNull(appContext, "appContext");
        application = appContext;
    }
}
