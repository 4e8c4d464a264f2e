/*
 * Wraps a Ktor HttpClient, obtained from provideClient with ClientBuilder's configuration, and
 * routes every helper through the generic request function. Headers and bodies are passed as
 * lambdas that run inside the request builder, and each response is handed to a suspend reader.
 * Before each send, RequestInterceptor checks whether anyone collects requests. If so, it emits an
 * HttpRequest snapshot and stores it in the call attributes under requestKey. The ResponseObserver
 * later finds that snapshot and sets its flow to the value from fromResponse, so an inspector sees
 * each request and then its outcome.
 */
package com.calreren.sdk.network

import com.calreren.sdk.inspector.HttpRequest
import com.calreren.sdk.inspector.Response
import com.calreren.sdk.parsers.JsonParser
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.Sender
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.observer.ResponseObserver
import io.ktor.client.plugins.observer.ResponseObserverConfig
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent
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
    /**
     * Constant names must match Ktor method names, because request turns them into HttpMethod by
     * parsing the name.
     */
    enum class Method {
        GET, POST, PUT
    }

    /**
     * Has no replay and no buffer, so emit suspends until every current collector has taken the
     * value. A slow collector therefore delays the request it is reporting.
     */
    val requests: MutableSharedFlow<HttpRequest> = MutableSharedFlow()

    /**
     * Links the snapshot stored by RequestInterceptor to the response seen by
     * ResponseObserverConfig.
     */
    private val requestKey = AttributeKey<HttpRequest>("HttpRequest")

    private val JsonContentNegotiation: ContentNegotiationConfig.() -> Unit = {
        json(JsonParser.json)
    }

    /**
     * Total request time and socket idle time are unbounded, which leaves long streamed reads in
     * channel uncut. Only connecting is capped, at 30 seconds.
     */
    private val TimeoutConfig: HttpTimeoutConfig.() -> Unit = {
        requestTimeoutMillis = Long.MAX_VALUE
        connectTimeoutMillis = 30_000L
        socketTimeoutMillis = Long.MAX_VALUE
    }

    private val ResponseObserverConfig: ResponseObserverConfig.() -> Unit = {
        onResponse { response ->
            val request = response.call.attributes.getOrNull(requestKey)
            // Absent when nobody was collecting at send time, so untracked responses are skipped.
            if (request != null) {
                // The cast only holds if the snapshot's flow is really a MutableStateFlow.
                // Otherwise a ClassCastException is thrown while the response is observed.
                @Suppress("UNCHECKED_CAST")
                val flow = request.flow as MutableStateFlow<Response?>
                flow.value = HttpRequest.Companion.fromResponse(response)
            }
        }
    }

    private inner class ClientBuilder : (HttpClientConfig<*>) -> Unit {
        override fun invoke(provideClient: HttpClientConfig<*>) {
            with(provideClient) {
                // Statuses of 300 and above make the call throw, so receivers only ever see
                // successful responses.
                expectSuccess = true
                install(ContentNegotiation, JsonContentNegotiation)
                install(HttpTimeout, TimeoutConfig)
                install(ResponseObserver, ResponseObserverConfig)
            }
        }
    }

    private val client: HttpClient = provideClient(ClientBuilder()).also {
        // HttpSend is installed by default, so plugin finds it. The interceptor is added once the
        // client is built.
        it.plugin(HttpSend).intercept(RequestInterceptor())
    }

    /**
     * Records a request for the inspector only while someone collects [requests].
     */
    private inner class RequestInterceptor : suspend (Sender, HttpRequestBuilder) -> HttpClientCall {
        override suspend fun invoke(sender: Sender, request: HttpRequestBuilder): HttpClientCall {
            // With no collector, no snapshot is built and no attribute is set, and the request
            // goes out unchanged.
            if (requests.subscriptionCount.value <= 0) {
                return sender.execute(request)
            }

            val stashed = HttpRequest.Companion.fromRequest(request)

            // The emit suspends until collectors receive it, and the attribute is set before
            // execute. This ordering lets the response observer always find the snapshot.
            requests.emit(stashed)
            request.attributes.put(requestKey, stashed)
            return sender.execute(request)
        }
    }

    /**
     * Sends one request and hands its response to [receive]. GET sends no body; headers and body
     * are built when the request is made.
     */
    suspend fun <T> request(
        method: Method,
        url: String,
        headers: () -> Map<String, String>,
        body: () -> OutgoingContent,
        receive: suspend (HttpResponse) -> T,
    ): T = receive(client.request(url) {
        this.method = HttpMethod.parse(method.name)
        for ((key, value) in headers()) {
            header(key, value)
        }
        // GET never calls body, so a body provider passed with GET is never evaluated.
        if (method != Method.GET) {
            setBody(body())
        }
    })

    /** A form-encoded request whose JSON answer is read together with its headers. */
    suspend fun <T> form(
        method: Method,
        url: String,
        data: () -> Map<String, String>,
        headers: () -> Map<String, String>,
        receive: (JsonObject, Map<String, String>) -> T,
    ): T = request(method, url, headers, HttpResponseProvider(data)) { response ->
        receive(ReadJsonObject(response), response.headers.entries().associate { (name, values) -> name.lowercase() to values.joinToString(",") })
    }

    /** A request with a JSON body, or none, and a JSON answer. */
    suspend fun json(method: Method, url: String, body: JsonObject?, headers: Map<String, String>): JsonObject =
        request(
            method, url, ConstantHeaders(headers),
            if (body == null) EmptyBodyProvider else ConstantBody(TextContent(body.toString(), ContentType.Application.Json)),
            ReadJsonObject,
        )

    /** The body of a GET read whole, asking for the [accept] types. */
    suspend fun bytes(url: String, accept: List<ContentType>): ByteArray =
        request(Method.GET, url, ConstantHeaders(mapOf("Accept" to accept.joinToString(","))), EmptyBodyProvider, RawBytesReceiver)

    /** The body of a GET as a channel, read as it arrives. */
    suspend fun <T> channel(url: String, read: suspend (ByteReadChannel) -> T): T =
        request(Method.GET, url, CacheControlHeaders(true), EmptyBodyProvider) { read(BodyChannel(it)) }

    /**
     * Builds the form-urlencoded body from data when the request is made. Because the source is a
     * map, each field name appears once.
     */
    private class HttpResponseProvider(private val data: () -> Map<String, String>) :
        () -> OutgoingContent {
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

    /**
     * channel passes true, which adds no header. False would add Cache-Control: no-store.
     */
    private class CacheControlHeaders(private val shouldCache: Boolean) : () -> Map<String, String> {
        override fun invoke(): Map<String, String> {
            return if (shouldCache) {
                emptyMap()
            } else {
                mapOf("Cache-Control" to "no-store")
            }
        }
    }

    /**
     * Wraps a fixed header map so callers with plain maps fit the lambda parameter of request.
     */
    private class ConstantHeaders(private val headers: Map<String, String>) :
        () -> Map<String, String> {
        override fun invoke(): Map<String, String> = headers
    }

    private class ConstantBody(private val jsonBody: OutgoingContent) : () -> OutgoingContent {
        override fun invoke(): OutgoingContent = jsonBody
    }

    private object BodyChannel : suspend (HttpResponse) -> ByteReadChannel {
        /**
         * Returns the body as a stream without reading it all, so channel's reader consumes it as
         * bytes arrive.
         */
        override suspend fun invoke(p1: HttpResponse): ByteReadChannel = p1.bodyAsChannel()
    }

    private object RawBytesReceiver : suspend (HttpResponse) -> ByteArray {
        /**
         * Reads the entire body into memory before returning.
         */
        override suspend fun invoke(response: HttpResponse): ByteArray = response.call.body<ByteArray>()
    }

    private object ReadJsonObject : suspend (HttpResponse) -> JsonObject {
        override suspend fun invoke(response: HttpResponse): JsonObject {
            val contentType = response.contentType()
            // A missing Content-Type goes straight to deserialization. Parameters are dropped
            // before comparing, so "application/json; charset=utf-8" passes, while "text/html"
            // throws with the body text in the message.
            if (contentType != null && contentType.withoutParameters() != ContentType.Application.Json) {
                throw RuntimeException(
                    "Expected JSON but got $contentType: ${response.bodyAsText()}"
                )
            }
            // Decoded by ContentNegotiation using JsonParser.json. For example, a body of {"a":1}
            // yields a one-key JsonObject.
            return response.call.body<JsonObject>()
        }
    }

    /**
     * json uses this when its body is null. For POST or PUT it sends an empty body, and for GET it
     * is never invoked.
     */
    private object EmptyBodyProvider : () -> OutgoingContent {
        override fun invoke(): OutgoingContent = EmptyContent
    }
}
