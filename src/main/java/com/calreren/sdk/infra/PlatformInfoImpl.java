/*
 * Gathers the fixed SDK version strings and device details from android.os.Build once, at
 * construction, and exposes them as final fields of this Android platform description.
 */
package com.calreren.sdk.infra;

import android.app.Application;
import android.os.Build;

import com.calreren.sdk.R;
import com.calreren.sdk.platform.JGOTargetPlatform;

public final class PlatformInfoImpl implements Platform {
    public static final PlatformInfoCompanion Companion = new PlatformInfoCompanion();
    public final Application application;
    public final JGOTargetPlatform platform;
    public final String sdkVersion;
    public final String sdkShortVersion;
    public final String sdkFullVersion;
    public final String deviceModel;
    public final String osName;
    public final String osVersion;
    public final String deviceInfo;

    public PlatformInfoImpl(Application appContext) {
        application = appContext;
        platform = JGOTargetPlatform.ANDROID;
        sdkVersion = "3.2.240410";
        sdkShortVersion = "3.2";
        sdkFullVersion = "3.2.0";
        String model = Build.MODEL;
        // A null Build.MODEL becomes "Unknown" in deviceModel, though the raw value is still used
        // in deviceInfo below.
        deviceModel = model == null ? "Unknown" : model;
        appContext.getString(R.string.app_name);
        osName = "Android";
        String release = Build.VERSION.RELEASE;
        osVersion = release != null ? release : "Unknown";
        StringBuilder builder = new StringBuilder("Brand:");
        com.google.android.gms.internal.mlkit_vision_common.b_2.E(builder, Build.BRAND, "/Model:", model, "/OS:");
        // The raw Build.VERSION.RELEASE is appended here rather than osVersion, so a null release
        // appears as "null" instead of "Unknown".
        deviceInfo = builder.append(Build.VERSION.SDK_INT).append("/Release:").append(release).toString();
    }
}
