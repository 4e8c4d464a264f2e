package com.calreren.sdk;

import android.net.Uri;

import com.calreren.sdk.infra.AppContainer;
import com.calreren.sdk.property.AppConfig;
import com.calreren.sdk.property.JGOProperty;
import com.calreren.sdk.property.PropertyCode;

import org.robolectric.RuntimeEnvironment;

/** The SDK as JGOApplication.init starts it (through JGOSDKDelegate) for property p1, under Robolectric. */
public final class TestSdk {
    public static AppContainer start() {
        AppConfig config = new AppConfig(new JGOProperty(new PropertyCode("p1")), Uri.parse("jgo://app"), false);
        return new JGOSDKDelegate(RuntimeEnvironment.getApplication(), config, e -> { }, b -> { }, null, true).getSingletons();
    }
}
