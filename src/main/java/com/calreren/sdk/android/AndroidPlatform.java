/*
 * Wraps the Application and hands out an ActionHolder whose supplier reads the app resources'
 * DisplayMetrics only when it is invoked, not when the holder is created.
 */
package com.calreren.sdk.android;

import android.app.Application;

import com.calreren.sdk.ui.ActionHolder;
import com.calreren.sdk.ui.Preconditions2;

public final class AndroidPlatform
{
    public static final SystemBarThemer Companion = SystemBarThemer.INSTANCE;
    public Float cachedScale;
    public final Application application;
    
    public AndroidPlatform(final Application application) {
        Preconditions2.checkNotNullParameter(application, "appContext");
        this.application = application;
    }
    
    public final ActionHolder createViewport() {
        return new ActionHolder(() -> application.getResources().getDisplayMetrics());
    }
}
