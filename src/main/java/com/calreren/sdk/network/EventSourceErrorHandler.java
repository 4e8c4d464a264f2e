/*
 * Connection error policy for the event stream. An unsuccessful-response error with code 204 shuts
 * the stream down and leaves a verbose log entry. Every other error, HTTP or not, returns PROCEED,
 * so the stream keeps its usual reconnect handling.
 */
package com.calreren.sdk.network;

import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.ui.Preconditions2;
import com.launchdarkly.eventsource.ConnectionErrorHandler;
import com.launchdarkly.eventsource.UnsuccessfulResponseException;

import sse.ConnectionErrorCallback;

public final class EventSourceErrorHandler implements ConnectionErrorCallback {
    public final EventSourceLoggerContext owner;

    public EventSourceErrorHandler(EventSourceLoggerContext owner) {
        this.owner = owner;
    }

    @Override
    public final ConnectionErrorHandler.Action onConnectionError(Exception t) {
        EventSourceLoggerContext owner = this.owner;
        Preconditions2.checkNotNullParameter(owner, "this$0");
        ConnectionErrorHandler.Action action;
        // A 204 response means the server has nothing to stream, so stop reconnecting
        if (t instanceof UnsuccessfulResponseException
                && ((UnsuccessfulResponseException) t).getCode() == 204) {
            JGOLogger.verbose(owner.logger, "JGOEventSource", () -> "204: no more events, not reconnecting");
            action = ConnectionErrorHandler.Action.SHUTDOWN;
        } else {
            // Any other status code or exception type falls through to here, so this handler stops
            // the stream only on a 204.
            action = ConnectionErrorHandler.Action.PROCEED;
        }

        return action;
    }
}
