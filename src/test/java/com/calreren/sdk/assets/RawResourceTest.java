package com.calreren.sdk.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.calreren.sdk.network.JGOEagerFileCache$Scope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RawResourceTest {
    /** The app here ships no raw resources of its own, so it looks in the platform's package. */
    static final class PlatformPackageApp extends Application {
        @Override
        public String getPackageName() {
            return "android";
        }

        @Override
        public Context getApplicationContext() {
            // Returns the Robolectric application itself, so calls made through the application
            // context still work.
            return RuntimeEnvironment.getApplication();
        }
    }

    @Test
    public void resolvesRawResourcesByNameWithoutExtension() {
        RawResourceResolver resolver = new RawResourceResolver(new PlatformPackageApp());
        // The expected id comes from the same lookup, done directly against the platform package.
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier("fallbackring", "raw", "android");
        // The ".ogg" extension is dropped before the lookup.
        assertEquals("rawresource:///" + id, resolver.resolveRawUri("fallbackring.ogg", JGOEagerFileCache$Scope.AUDIO));
        assertNull(resolver.resolveRawUri("no_such_sound.mp3", JGOEagerFileCache$Scope.AUDIO));
        assertNull(resolver.resolveRawUri("  ", JGOEagerFileCache$Scope.VIDEO));
    }
}
