package com.calreren.sdk.network

import com.calreren.sdk.infra.JGOLogger
import io.ktor.http.ContentType
import io.ktor.utils.io.readAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import okio.buffer

/**
 * The SDK's HTTP access: requests through [http], file downloads and server-sent event streams.
 * [provider] must be built first: it hands [http] its OkHttp client.
 */
class HttpClient(
    private val logger: JGOLogger,
    private val provider: HttpClientProvider,
    private val eventSources: EventSourceFactory,
) {
    val http = JGOHttp()

    /** A request with a JSON body, or none; the answer must be a JSON object. */
    suspend fun request(
        method: JGOHttp.Method,
        url: String,
        body: JsonObject?,
        headers: Map<String, String>,
    ): JsonObject = http.json(method, url, body, headers)

    /** Writes the body at [url] to [destination] through a temporary file beside it. */
    suspend fun download(url: String, destination: Path) {
        val partial = "$destination.part".toPath()
        http.channel(url) { channel ->
            withContext(Dispatchers.IO) {
                FileSystem.SYSTEM.sink(partial).buffer().use { sink ->
                    val chunk = ByteArray(8192)
                    while (true) {
                        val read = channel.readAvailable(chunk, 0, chunk.size)
                        if (read < 0) break
                        sink.write(chunk, 0, read)
                    }
                }
                FileSystem.SYSTEM.atomicMove(partial, destination)
            }
        }
        JGOLogger.verbose(logger, "JGOHttpClient") { "downloaded $url to $destination" }
    }

    /** The body at [url] as bytes, of one of the [accept] types. */
    suspend fun download(url: String, accept: List<ContentType>): ByteArray = http.bytes(url, accept)

    /** The server-sent events at [url]. */
    fun events(url: String, headers: () -> Map<String, String>): Flow<MessageEvent> =
        eventSources.createEventSource(url, headers)
}
