/*
 * Gives Coil an image source read from the payload's in-memory bytes, passing the payload's MIME
 * type through for decoding.
 */
package com.calreren.sdk.network

import android.content.Context
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import com.calreren.sdk.util.DataUri

class MemoryBufferFetcher(
    val context: Context,
    val payload: DataUri,
) : Fetcher {
    override suspend fun fetch(): SourceResult {
        // Each fetch copies the bytes into a new buffer, so the decoder reads its own copy.
        val buffer = okio.Buffer().apply {
            write(payload.bytes)
        }
        return SourceResult(
            source = ImageSource(buffer.buffer, context),
            mimeType = payload.mimeType,
            dataSource = DataSource.MEMORY,
        )
    }
}
