/*
 * Checks that UriImageFetcher serves a data URI from memory and gives nothing for a web URL. It
 * also checks that BackgroundImageDownloader starts two downloads from its queue at once and skips
 * URLs whose size is already cached. The downloader test serves three PNG files from a temporary
 * folder and holds inFlightLock to observe the queue mid-run. It then waits for every size to
 * reach the DimensionCache.
 */
package com.calreren.sdk.network

import android.net.Uri
import coil.decode.DataSource
import coil.fetch.SourceResult
import com.calreren.sdk.android.AppThreads
import com.calreren.sdk.android.MmkvStorageFactory
import com.calreren.sdk.assets.JGOAndroidImageLoader
import com.calreren.sdk.box.DimensionCache
import com.calreren.sdk.infra.ImageSizeStore
import com.calreren.sdk.infra.LifecycleEvents
import com.calreren.sdk.ui.tasks.TaskExecutor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ImagesTest {
    private val options = coil.request.m_2(RuntimeEnvironment.getApplication())
    private val loader = object : coil.f_2 {}

    @Test
    fun aDataUriIsServedFromMemory() {
        // The base64 payload after the comma is decoded into the result's bytes, which are
        // compared below.
        val fetcher = UriImageFetcher().a(Uri.parse("data:image/png;base64,iVBORw0K"), options, loader)!!
        val result = runBlocking { fetcher.fetch() } as SourceResult
        assertEquals("image/png", result.mimeType)
        assertEquals(DataSource.MEMORY, result.dataSource)
        assertEquals(listOf(0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A).map { it.toByte() }, result.source.source.readByteArray().toList())
        // An https URI gives null.
        assertNull(UriImageFetcher().a(Uri.parse("https://cdn.example/a.png"), options, loader))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDownloaderFetchesTwoAtOnceAndSkipsCachedUrls() {
        val folder = Files.createTempDirectory("images").toFile()
        File(folder, "static").mkdir()
        for (name in listOf("a", "b", "c")) {
            // Each PNG is 3 by 2 pixels, so its size can be stored once it is downloaded.
            ImageIO.write(BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB), "png", File(folder, "static/$name.png"))
        }
        ServerFixture(folder).use { f ->
            val threads = AppThreads()
            val cache = DimensionCache(f.urls, ImageSizeStore(MmkvStorageFactory(f.app, null)), threads)
            val executor = TaskExecutor(threads, f.logger)
            val downloader = BackgroundImageDownloader(f.logger, LifecycleEvents(),
                JGOAndroidImageLoader(cache, executor, ImageBackend(f.app)), cache, f.urls, null, threads, executor)
            // cached.png already has its size stored, so the downloader drops it without a
            // request.
            cache.put(3, 2, f.urls.encodeUrl("/static/cached.png"))
            val paths = listOf("/static/cached.png", "/static/a.png", "/static/b.png", "/static/c.png")
            downloader.pendingUrls.addAll(paths)
            // a finished download waits for this lock to leave inFlightUrls
            downloader.inFlightLock.lock()
            try {
                // One pass skips the cached URL, moves a and b into flight and leaves c pending:
                // subList(1, 3) is a and b, and subList(3, 4) is c.
                downloader.processQueue()
                assertEquals(paths.subList(1, 3), downloader.inFlightUrls)
                assertEquals(paths.subList(3, 4), downloader.pendingUrls)
            } finally {
                downloader.inFlightLock.unlock()
            }
            val deadline = System.currentTimeMillis() + 10_000
            // Polls every 20 ms for up to 10 s until all four URLs, including the cached one, are
            // in the cache.
            while (!paths.all(cache::contains) && System.currentTimeMillis() < deadline) Thread.sleep(20)
            assertTrue(paths.all(cache::contains))
            // Only a, b and c were requested, and sorting removes any dependence on the order in
            // which downloads finished.
            assertEquals(paths.drop(1), f.server.requests.map { it.path }.sorted())
        }
    }
}
