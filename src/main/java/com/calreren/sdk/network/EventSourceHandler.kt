/*
 * Bridges a LaunchDarkly EventSource callback stream into a coroutine channel. Each received
 * message is wrapped in a MessageEvent and pushed into the producer held by ProducerHolder, while
 * the open, comment and error callbacks only log. The event source is read through a mutable Ref,
 * which must hold it by the time onClosed runs. The channel is closed only when the source has
 * reached SHUTDOWN, so a close in any other state leaves the channel open.
 */
package com.calreren.sdk.network

import com.calreren.sdk.util.ProducerHolder
import com.launchdarkly.eventsource.ReadyState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.trySendBlocking

class EventSourceHandler(
    private val context: EventSourceLoggerContext,
    private val eventSourceRef: Ref.ObjectRef<com.launchdarkly.eventsource.EventSource?>,
    private val channel: ProducerHolder,
) : com.launchdarkly.eventsource.EventHandler {
    // Stream closed; closes the channel once the event source has shut down.
    override fun onClosed() {
        context.logger.verbose("JGOEventSource") {
            "onClosed(es=${eventSourceRef.element})"
        }

        // An empty Ref throws UninitializedPropertyAccessException instead of being treated as
        // closed.
        val es = eventSourceRef.element ?: throw UninitializedPropertyAccessException("es")
        if (es.state == ReadyState.SHUTDOWN) {
            (channel.producer as SendChannel<*>).close()
        }
    }

    // Comment line received.
    override fun onComment(comment: String) {
        context.logger.verbose("JGOEventSource") {
            "onComment(comment=$comment)"
        }
    }

    // Stream opened.
    override fun onOpen() {
        context.logger.verbose("JGOEventSource") { "onOpen" }
    }

    // Message received; forwarded to the channel.
    override fun onMessage(
        event: String,
        messageEvent: com.launchdarkly.eventsource.MessageEvent
    ) {
        // trySendBlocking blocks the event source's calling thread until the channel accepts the
        // element. Its result is ignored, so a message sent after the channel is closed is dropped
        // without an exception. The fields are passed as data, event name, then last event id.
        channel.producer.trySendBlocking(MessageEvent(
            messageEvent.data,
            event,
            messageEvent.lastEventId
        ))
    }

    // Stream error.
    override fun onError(t: Throwable) {
        context.logger.warn("JGOEventSource", t) {
            "onError"
        }
    }
}
