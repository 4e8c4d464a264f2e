package com.calreren.sdk.network

import android.net.Uri
import coil.decode.DataSource
import coil.fetch.SourceResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImagesTest {
    private val options = coil.request.m_2(RuntimeEnvironment.getApplication())
    private val loader = object : coil.f_2 {}

    @Test
    fun aDataUriIsServedFromMemory() {
        val fetcher = UriImageFetcher().a(Uri.parse("data:image/png;base64,iVBORw0K"), options, loader)!!
        val result = runBlocking { fetcher.fetch() } as SourceResult
        assertEquals("image/png", result.mimeType)
        assertEquals(DataSource.MEMORY, result.dataSource)
        assertEquals(listOf(0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A).map { it.toByte() }, result.source.source.readByteArray().toList())
        assertNull(UriImageFetcher().a(Uri.parse("https://cdn.example/a.png"), options, loader))
    }
}
