/*
 * Holds the logger that EventSourceLogger writes to and acts as the event source factory. It
 * passes each URL and headers supplier, with itself, to EventSourceFactoryKt.openEventSource and
 * returns the resulting Flow.
 */
package com.calreren.sdk.network;

import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.ui.Preconditions2;

public final class EventSourceLoggerContext implements EventSourceFactory {
    public final JGOLogger logger;
    public static final EventSourceLoggerContextCompanion Companion = new EventSourceLoggerContextCompanion();

    public EventSourceLoggerContext(JGOLogger logger) {
        Preconditions2.checkNotNullParameter(logger, "logger");
        this.logger = logger;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow createEventSource(String url, kotlin.jvm.functions.Function0 headers) {
        return EventSourceFactoryKt.openEventSource(this, url, headers);
    }
}
