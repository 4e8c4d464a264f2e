package com.calreren.sdk.network;

import com.calreren.sdk.ui.Preconditions2;
import com.launchdarkly.eventsource.ReadyState;

/**
 * Sends event source callbacks to the shared JGOLogger under the "JGOEventSource" tag, each at its
 * matching level.
 */
public final class EventSourceLogger {
    public final EventSourceLoggerContext context;

    public EventSourceLogger(
            EventSourceLoggerContext context) {
        this.context = context;
    }

    public final void logReadyStateChange(
            ReadyState oldState, ReadyState newState) {
        // The template and both states are passed without being joined; the "{}" placeholders stay
        // in the template.
        this.context.logger.debug("JGOEventSource", null, new JGOOkHttpEventSourceFactory$createEventSource$1$4$debug$2(
                "readyState change: {} -> {}", oldState, newState));
    }

    public final void logError(String message) {
        Preconditions2.checkNotNullParameter(message, "message");
        this.context.logger.error("JGOEventSource", null, new JGOOkHttpEventSourceFactory$createEventSource$1$4$error$1(message));
    }

    public final void logInfo(String message) {
        Preconditions2.checkNotNullParameter(message, "message");
        this.context.logger.info("JGOEventSource", null, new JGOOkHttpEventSourceFactory$createEventSource$1$4$info$1(message));
    }

    public final void logWarn(String message) {
        Preconditions2.checkNotNullParameter(message, "message");
        this.context.logger.warn("JGOEventSource", null, new JGOOkHttpEventSourceFactory$createEventSource$1$4$warn$1(message));
    }

    /**
     * Unlike the fixed-message methods, neither argument is null-checked here.
     */
    public final void logDebug(String template, Object arg) {
        this.context.logger.debug("JGOEventSource", null, new JGOOkHttpEventSourceFactory$createEventSource$1$4$debug$1(template, arg));
    }
}
