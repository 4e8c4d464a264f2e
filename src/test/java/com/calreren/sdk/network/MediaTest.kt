/*
 * Downloads a startup audio file through NetworkClient into the files folder and checks the local
 * names EagerFileCache gives files.
 */
package com.calreren.sdk.network

import com.calreren.sdk.android.AppThreads
import com.calreren.sdk.property.JGOPropertyManager
import com.calreren.sdk.property.PropertyCode
import com.calreren.sdk.ui.tasks.TaskExecutor
import kotlinx.coroutines.runBlocking
import okio.FileSystem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class MediaTest {
    @Test
    fun aStartupFileIsDownloadedIntoTheFilesFolder() = ServerFixture().use { f ->
        val filesDir = f.app.filesDir.absolutePath
        val cache = FileSystemMediaCache(f.http, TaskExecutor(AppThreads(), f.logger), f.logger, FileSystem.SYSTEM, filesDir)
        val client = NetworkClient(cache, JGOPropertyManager(PropertyCode("p1")), f.logger)
        val url = f.server.baseUrl + "/static/chime.mp3"
        client.setFiles(`JGOEagerFileCache$Scope`.AUDIO, listOf(StartupCacheItem("Chime", url)))
        val local = runBlocking { client.resolve("Chime", `JGOEagerFileCache$Scope`.AUDIO) }
        // The result is a file URI under the canonical files folder, inside a folder named for the
        // scope, named after the item with the URL's extension.
        assertEquals("file://${File(filesDir).canonicalPath}/audio/Chime.mp3", local)
        assertEquals("ID3 stand-in audio bytes", File(URI(local!!)).readText())
        // A name that was never registered gives null.
        assertNull(client.cachedFile("Other", `JGOEagerFileCache$Scope`.AUDIO))
    }

    @Test
    fun fileNamesKeepLettersDigitsAndTheUrlsExtension() {
        val root = createTempDir()
        val names = EagerFileCache(kotlinx.coroutines.Dispatchers.IO, root.path, FileSystem.SYSTEM)
        // Each character other than a letter or digit becomes an underscore, so "my font (1)"
        // gives my_font__1_. The extension comes from the URL path, and the query is ignored.
        assertEquals("$root/fonts/my_font__1_.ttf", names.getFile("my font (1)", `JGOEagerFileCache$Scope`.FONTS, "https://cdn.example/f/My.Font.ttf?v=2").toString())
        assertEquals("$root/video/clip", names.getFile("clip", `JGOEagerFileCache$Scope`.VIDEO, "https://cdn.example/clip").toString())
        // With no URL, or a URL whose last path segment has no dot, no extension is added.
        assertEquals("$root/audio/a_b", names.getFile("a.b", `JGOEagerFileCache$Scope`.AUDIO, null).toString())
    }
}
