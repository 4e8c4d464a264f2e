/*
 * Builds the inspector's records of a Ktor request and of its response, flattening headers into
 * maps and keeping only bodies whose content type passes textBody. fromRequest takes a text body
 * already set on the builder, while fromResponse suspends to read the body as text.
 */
package com.calreren.sdk.inspector

import com.calreren.sdk.util.TimeSpan
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.content.TextContent
import io.ktor.http.contentType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.v0_2

/**
 * Companion of HttpRequest: makes the inspector's records of a request and of its response. A
 * body is kept only as text of one of HttpRequest.CONTENT_TYPES.
 */
class NetworkRequestInspector {
    fun fromRequest(request: HttpRequestBuilder): HttpRequest {
        // A body of any other kind than TextContent leaves the request record without a body.
        val content = request.body as? TextContent
        return HttpRequest(
            request.url.build(),
            request.method,
            request.headers.build().toMap(),
            content?.let { textBody(it.contentType, it.text) },
            v0_2(MutableStateFlow<Response?>(null)),
        )
    }

    /**
     * textBody is called with null text only as a type test; the response body is read only once
     * the type passes it.
     */
    suspend fun fromResponse(response: HttpResponse): Response = Response(
        response.status.value,
        response.headers.toMap(),
        TimeSpan(response.requestTime.timestamp),
        TimeSpan(response.responseTime.timestamp),
        response.contentType()?.let { type -> textBody(type, null)?.let { Body(type, response.bodyAsText()) } },
    )

    /**
     * A header's values are joined with commas, so Accept with values a and b becomes "a,b".
     */
    private fun Headers.toMap(): Map<String, String> = entries().associate { (name, values) -> name to values.joinToString(",") }

    /**
     * Parameters are dropped before matching, so text/plain; charset=utf-8 would match an entry
     * text/plain.
     */
    private fun textBody(type: ContentType, text: String?): Body? =
        if (HttpRequest.CONTENT_TYPES.any { type.withoutParameters().match(it as ContentType) }) Body(type, text) else null
}
