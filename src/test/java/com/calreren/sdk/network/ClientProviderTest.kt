/*
 * Checks how HttpClientProvider sets up its clients, its shared cache and its certificate
 * transparency check. It also checks how LogListDataSource turns what a URL answers into a log
 * list result. The log list cases run against ServerFixture's local server.
 */
package com.calreren.sdk.network

import com.babylon.certificatetransparency.loglist.RawLogListResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ClientProviderTest {
    @Test
    fun clientsShareTheCacheLimitPerHostAndCheckCertificateTransparency() {
        val app = RuntimeEnvironment.getApplication()
        // A leftover file under files/volley is removed when the provider is constructed.
        val volley = File(app.filesDir, "volley/old").apply { parentFile!!.mkdirs(); writeText("x") }
        val provider = HttpClientProvider(app)
        assertFalse(volley.exists())
        val client = provider.createClient(provider.cache)
        assertEquals(File(app.cacheDir, "okhttp3"), provider.cache.directory)
        // 104857600 bytes is 100 × 1024 × 1024, a 100 MiB cache under okhttp3 in the app's cache
        // folder.
        assertEquals(104857600L, provider.cache.maxSize())
        assertEquals(12, client.dispatcher.maxRequestsPerHost)
        assertEquals(listOf(provider.certificateInterceptor), client.networkInterceptors)
        // Passing a null cache gives a client with no cache.
        assertTrue(provider.createClient(null).cache == null)
    }

    @Test
    fun theLogListIsReadFromTheUrlItIsGiven() = ServerFixture().use { f ->
        runBlocking {
            // A .sig-json answer yields the log list text and the signature bytes separately.
            val list = LogListDataSource(f.server.baseUrl + "/loglist.sig-json").get() as RawLogListResult.Success
            assertEquals("{\"version\": \"3\", \"operators\": []}", list.logList)
            assertArrayEquals("signature-bytes".toByteArray(), list.signature)
            assertTrue(LogListDataSource(f.server.baseUrl + "/static/note.txt").get() is MissingNewlineLogList)
            // Port 1 on the loopback address has no listener, so the fetch fails and gives an
            // error result.
            assertTrue(LogListDataSource("http://127.0.0.1:1/none").get() is ErrorLogListResult)
        }
    }

    @Test
    fun aLogListUrlAnsweredWithAnErrorStatusGivesAnErrorResult() = ServerFixture().use { f ->
        runBlocking {
            assertTrue(LogListDataSource(f.server.baseUrl + "/static/none.sig-json").get() is ErrorLogListResult)
        }
    }
}
