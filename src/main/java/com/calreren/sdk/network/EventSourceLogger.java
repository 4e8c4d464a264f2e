/*
 * Routes the event source library's log calls to the JGOLogger held by an
 * EventSourceLoggerContext, always under the tag JGOEventSource. A debug call with two ReadyState
 * arguments becomes a state-change message; other debug templates have their {} placeholders
 * filled in here. Info, warn and error go to the logger levels of the same name. Each message is
 * passed as a lambda, so building the text is left to the logger.
 */
package com.calreren.sdk.network;

import com.calreren.sdk.ui.Preconditions2;
import com.launchdarkly.eventsource.ReadyState;

public final class EventSourceLogger implements com.launchdarkly.eventsource.Logger {
    public final EventSourceLoggerContext context;

    public EventSourceLogger(
            EventSourceLoggerContext context) {
        this.context = context;
    }

    public final void logReadyStateChange(
            ReadyState oldState, ReadyState newState) {
        // The two states are written into the message in place of its "{}" placeholders.
        this.context.logger.debug("JGOEventSource", null, () -> "readyState change: " + oldState + " -> " + newState);
    }

    public final void logError(String message) {
        Preconditions2.checkNotNullParameter(message, "message");
        this.context.logger.error("JGOEventSource", null, () -> message);
    }

    public final void logInfo(String message) {
        Preconditions2.checkNotNullParameter(message, "message");
        this.context.logger.info("JGOEventSource", null, () -> message);
    }

    public final void logWarn(String message) {
        Preconditions2.checkNotNullParameter(message, "message");
        this.context.logger.warn("JGOEventSource", null, () -> message);
    }

    // The event source's own log calls, handed on to the methods above.
    @Override
    public void debug(String template, Object arg) {
        logDebug(String.valueOf(template), arg);
    }

    @Override
    public void debug(String template, Object arg1, Object arg2) {
        if (arg1 instanceof ReadyState && arg2 instanceof ReadyState) {
            logReadyStateChange((ReadyState) arg1, (ReadyState) arg2);
        } else {
            // The first {} gets arg1 as literal text, because quoteReplacement stops a $ or
            // backslash in it from being read as a group reference. logDebug then fills every
            // remaining {} with arg2. Example: "open {} to {}" with a and b gives "open a to b".
            logDebug(template.replaceFirst("\\{\\}", java.util.regex.Matcher.quoteReplacement(String.valueOf(arg1))), arg2);
        }
    }

    @Override
    public void info(String message) {
        logInfo(String.valueOf(message));
    }

    @Override
    public void warn(String message) {
        logWarn(String.valueOf(message));
    }

    @Override
    public void error(String message) {
        logError(String.valueOf(message));
    }

    public final void logDebug(String template, Object arg) {
        // String.replace swaps every {} for the argument, not just the first one.
        this.context.logger.debug("JGOEventSource", null, () -> template.replace("{}", String.valueOf(arg)));
    }
}
