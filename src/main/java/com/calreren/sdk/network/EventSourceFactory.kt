package com.calreren.sdk.network

import com.calreren.sdk.util.ProducerHolder
import com.launchdarkly.eventsource.EventSource
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.Headers.Companion.toHeaders
import java.net.URI
import kotlin.jvm.internal.Ref

/** Opens server-sent event streams. */
interface EventSourceFactory {
    /** The events of the stream at [url], requested with [headers]; collecting opens it. */
    fun createEventSource(url: String, headers: () -> Map<String, String>): Flow<MessageEvent>
}

/**
 * The stream at [url] through okhttp-eventsource: its messages come out of the flow, a 204 shuts it
 * down, other errors make it reconnect; the flow ends when the event source shuts down.
 */
internal fun openEventSource(
    context: EventSourceLoggerContext,
    url: String,
    headers: () -> Map<String, String>,
): Flow<MessageEvent> = callbackFlow {
    val scope = this
    val producer = object : ProducerScope<MessageEvent> by scope {}
    val ref = Ref.ObjectRef<EventSource?>()
    val eventSource = EventSource.Builder(EventSourceHandler(context, ref, ProducerHolder(producer)), URI.create(url))
        .headers(headers().toHeaders())
        .connectionErrorHandler(EventSourceErrorHandler(context))
        .logger(EventSourceLogger(context))
        .build()
    ref.element = eventSource
    eventSource.start()
    awaitClose { eventSource.close() }
}
