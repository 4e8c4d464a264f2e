package com.calreren.sdk;

import android.app.Application;
import android.content.res.Resources;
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
        return new JGOSDKDelegate(new App(), config, e -> { }, b -> { }, null, true).getSingletons();
    }

    /** Robolectric's application, with the SDK's app_name, since the build packages no resources for Robolectric. */
    static final class App extends Application {
        App() {
            attachBaseContext(RuntimeEnvironment.getApplication());
        }

        @Override
        public Resources getResources() {
            Resources base = super.getResources();
            return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                @Override
                public CharSequence getText(int id) {
                    return id == R.string.app_name ? "JGO SDK" : super.getText(id);
                }
            };
        }
    }
}
