package com.calreren.sdk.network

import com.calreren.sdk.util.ProducerHolder
import com.launchdarkly.eventsource.ReadyState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.trySendBlocking

class EventSourceHandler(
    private val context: EventSourceLoggerContext,
    private val eventSourceRef: Ref.ObjectRef<j8.j_2?>,
    private val channel: ProducerHolder,
) : j8.e_2 {
    // Stream closed; closes the channel once the event source has shut down.
    override fun c() {
        context.logger.verbose("JGOEventSource") {
            "onClosed(es=${eventSourceRef.element})"
        }

        // This throws if the stream closes before the event source reference is set.
        val es = eventSourceRef.element ?: throw UninitializedPropertyAccessException("es")
        // The channel is closed only in the SHUTDOWN state. In any other state the channel stays
        // open.
        if (es.t.get() == ReadyState.SHUTDOWN) {
            (channel.producer as SendChannel<*>).close()
        }
    }

    // Comment line received.
    override fun a(comment: String) {
        context.logger.verbose("JGOEventSource") {
            "onComment(comment=$comment)"
        }
    }

    // Stream opened.
    override fun b() {
        context.logger.verbose("JGOEventSource") { "onOpen" }
    }

    // Message received; forwarded to the channel.
    override fun d(
        event: String,
        messageEvent: j8.m_2
    ) {
        // This can block the event source's calling thread until the channel has room. The result
        // is ignored, so a message sent to a closed channel is dropped.
        channel.producer.trySendBlocking(MessageEvent(
            messageEvent.b(),
            event,
            messageEvent.e
        ))
    }

    // Stream error.
    override fun e(t: Throwable) {
        context.logger.warn("JGOEventSource", t) {
            "onError"
        }
    }
}
