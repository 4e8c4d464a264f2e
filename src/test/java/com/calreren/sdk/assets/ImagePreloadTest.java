/*
 * Checks JGOAndroidImageLoader.preload end to end. A local HTTP server serves a real 3 by 2 PNG
 * and a body that is not an image. The loader fetches and decodes them, and the decoded size goes
 * into a DimensionCache backed by ImageSizeStore. cache() builds a new cache each time, but every
 * cache shares one MmkvStorageFactory, so the test can show the size outlives a single cache
 * object. A data: URI holding the same PNG gives the same size.
 */
package com.calreren.sdk.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.calreren.sdk.android.AppThreads;
import com.calreren.sdk.android.MmkvStorageFactory;
import com.calreren.sdk.box.DimensionCache;
import com.calreren.sdk.box.ImageSize;
import com.calreren.sdk.box.UrlBuilder;
import com.calreren.sdk.infra.ImageSizeStore;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.network.ImageBackend;
import com.calreren.sdk.persistent.AppPersistentStore;
import com.calreren.sdk.persistent.SettingsStoreFactory;
import com.calreren.sdk.property.JGOProperty;
import com.calreren.sdk.property.JGOPropertyManager;
import com.calreren.sdk.property.PropertyCode;
import com.calreren.sdk.ui.tasks.TaskExecutor;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Base64;

import javax.imageio.ImageIO;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePreloadTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final JGOLogger logger = new JGOLogger(null, null);
    private final AppThreads threads = new AppThreads();
    /**
     * Shared by every cache() call, so separate caches read and write the same stored sizes.
     */
    private final MmkvStorageFactory storage = new MmkvStorageFactory(app, null);

    /**
     * Builds a DimensionCache over the shared storage; its UrlBuilder gets an app persistent store
     * and the property p1.
     */
    private DimensionCache cache() {
        PropertyCode p1 = new PropertyCode("p1");
        SettingsStoreFactory settings = new SettingsStoreFactory(app, logger);
        UrlBuilder urls = new UrlBuilder(new AppPersistentStore(null, new JGOPropertyManager(p1), settings, settings, false),
                new JGOProperty(p1, null));
        return new DimensionCache(urls, new ImageSizeStore(storage), threads);
    }

    /**
     * Registers a handler that answers every request on the path with status 200, the exact
     * content length and the given bytes.
     */
    private static void serve(HttpServer server, String path, byte[] body) {
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    @Test
    public void preloadStoresTheSizeOfAServedImage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 3 by 2 ARGB image encoded as PNG; only its dimensions matter.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB), "png", png);
        // Port 0 lets the system pick a free port, which is read back below for the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve(server, "/logo.png", png.toByteArray());
        serve(server, "/broken.png", "not an image".getBytes());
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            DimensionCache cache = cache();
            JGOAndroidImageLoader loader = new JGOAndroidImageLoader(cache, new TaskExecutor(threads, logger), new ImageBackend(app));
            // runBlocking takes the suspend call as a lambda that receives the continuation c and
            // passes it to preload; the result comes back as Object and is cast.
            ImageSize size = (ImageSize) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> loader.preload(base + "/logo.png", true, c));
            assertEquals(new ImageSize(3, 2), size);
            assertTrue(cache.contains(base + "/logo.png"));
            // kept on disk: a new cache over the same store knows the size
            assertEquals(size, cache().get(base + "/logo.png"));

            try {
                // The broken body must fail, and the catch checks that the failure is an
                // IOException.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> loader.preload(base + "/broken.png", false, c));
                fail("an image that does not decode must fail the preload");
            } catch (Exception expected) {
                assertTrue(expected instanceof IOException);
            }
            // A failed preload stores no size.
            assertNull(cache.get(base + "/broken.png"));

            // a data: URI is read from memory
            String data = "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
            // The PNG bytes, base64-encoded into the URI, give the same 3 by 2 size without a
            // request to the server.
            assertEquals(new ImageSize(3, 2), BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> loader.preload(data, true, c)));
        } finally {
            // Stopping with zero delay frees the port even when an assertion above fails.
            server.stop(0);
        }
    }
}
