package com.calreren.sdk.network

import com.calreren.sdk.inspector.HttpRequest
import com.calreren.sdk.inspector.Response
import com.calreren.sdk.parsers.JsonParser
import com.calreren.sdk.network.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.Sender
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.observer.ResponseObserver
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.bodyAsText
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.Parameters
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.AttributeKey
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.JsonObject

/**
 * A http client that publishes its outgoing [requests] for the app inspector while they are being collected.
 */
class JGOHttp internal constructor() {
    enum class Method {
        GET, POST, PUT
    }

    val requests: MutableSharedFlow<HttpRequest> = MutableSharedFlow()

    private val requestKey = AttributeKey<HttpRequest>("HttpRequest")

    private val JsonContentNegotiation: ContentNegotiation.Config.() -> Unit = {
        json(JsonParser.json)
    }

    /**
     * Only connecting is limited, to 30 seconds; request and socket timeouts are effectively
     * disabled so slow or long responses are never cut off.
     */
    private val TimeoutConfig: HttpTimeout.HttpTimeoutCapabilityConfiguration.() -> Unit = {
        requestTimeoutMillis = Long.MAX_VALUE
        connectTimeoutMillis = 30_000L
        socketTimeoutMillis = Long.MAX_VALUE
    }

    private val ResponseObserverConfig: ResponseObserver.Config.() -> Unit = {
        onResponse { response ->
            val request = response.call.attributes.getOrNull(requestKey)
            if (request != null) {
                // The cast requires the record's flow to be a MutableStateFlow; any other type
                // throws ClassCastException here.
                @Suppress("UNCHECKED_CAST")
                val flow = request.flow as MutableStateFlow<Response?>
                flow.value = HttpRequest.fromResponse(response)
            }
        }
    }

    private inner class ClientBuilder : (HttpClientConfig<*>) -> Unit {
        override fun invoke(provideClient: HttpClientConfig<*>) {
            with(provideClient) {
                // Non-2xx responses throw instead of returning, so callers only see successful
                // responses.
                expectSuccess = true
                install(ContentNegotiation, JsonContentNegotiation)
                install(HttpTimeout, TimeoutConfig)
                install(ResponseObserver, ResponseObserverConfig)
            }
        }
    }

    private val client: HttpClient = provideClient(ClientBuilder()).also {
        // HttpSend interceptors wrap each send, so every request made through this client passes
        // RequestInterceptor.
        it.plugin(HttpSend).intercept(RequestInterceptor())
    }

    /**
     * Records a request for the inspector only while someone collects [requests].
     */
    private inner class RequestInterceptor : suspend (Sender, HttpRequestBuilder) -> HttpClientCall {
        override suspend fun invoke(sender: Sender, request: HttpRequestBuilder): HttpClientCall {
            // With no collector the request is sent unrecorded, so no inspector record is built
            // and the response observer skips it.
            if (requests.subscriptionCount.value <= 0) {
                return sender.execute(request)
            }

            val stashed = HttpRequest.fromRequest(request)

            // The flow has no buffer, so this suspends the request until every current collector
            // has received the record.
            requests.emit(stashed)
            // Tagging the call lets the response observer update this same record; untagged calls
            // are ignored there.
            request.attributes.put(requestKey, stashed)
            return sender.execute(request)
        }
    }

    private class HttpResponseProvider(private val data: () -> Map<String, String>) :
        () -> OutgoingContent {
        /**
         * data() is read on each call, so every invocation builds a fresh form from the current
         * map.
         */
        override fun invoke(): OutgoingContent = FormDataContent(
            Parameters.build {
                for ((key, value) in data()) {
                    append(key, value)
                }
            }
        )
    }

    private object ResponseIdentity : suspend (HttpResponse) -> HttpResponse {
        override suspend fun invoke(p1: HttpResponse): HttpResponse = p1
    }

    private class CacheControlHeaders(private val shouldCache: Boolean) : () -> Map<String, String> {
        override fun invoke(): Map<String, String> {
            // Caching allowed adds no headers; otherwise "Cache-Control: no-store" is sent.
            return if (shouldCache) {
                emptyMap()
            } else {
                mapOf("Cache-Control" to "no-store")
            }
        }
    }

    private class ConstantHeaders(private val headers: Map<String, String>) :
        () -> Map<String, String> {
        override fun invoke(): Map<String, String> = headers
    }

    private class ConstantBody(private val jsonBody: OutgoingContent) : () -> OutgoingContent {
        override fun invoke(): OutgoingContent = jsonBody
    }

    private object BodyChannel : suspend (HttpResponse) -> ByteReadChannel {
        override suspend fun invoke(p1: HttpResponse): ByteReadChannel = p1.bodyAsChannel()
    }

    private object RawBytesReceiver : suspend (HttpResponse) -> ByteArray {
        override suspend fun invoke(response: HttpResponse): ByteArray = response.call.body<ByteArray>()
    }

    private object ReadJsonObject : suspend (HttpResponse) -> JsonObject {
        override suspend fun invoke(response: HttpResponse): JsonObject {
            val contentType = response.contentType()
            // A missing content type is accepted, and parameters are ignored, so
            // "application/json; charset=utf-8" passes.
            if (contentType != null && contentType.withoutParameters() != ContentType.Application.Json) {
                throw RuntimeException(
                    "Expected JSON but got $contentType: ${response.bodyAsText()}"
                )
            }
            return response.call.body<JsonObject>()
        }
    }

    private object EmptyBodyProvider : () -> OutgoingContent {
        override fun invoke(): OutgoingContent = EmptyContent
    }
}
