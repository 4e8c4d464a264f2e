/*
 * Lazy-message logging at several levels, plus error reporting to an optional observer. Each level
 * method checks its arguments and passes a fixed JGOLogLevel to log(), which also checks them.
 * report() maps a severity to a level, logs it under the tag "JGOErrors", and then hands a
 * ReportedError to errorObserver, except for socket and server network errors. logObserver is
 * stored but not read in this class.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.network.JGONetworkError;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.JGOLogLevel;
import com.calreren.sdk.util.Observer;

import kotlin.jvm.functions.Function0;

public final class JGOLogger {
    public static final JGOLoggerCompanion Companion;

    public final ErrorTracker bugsnag;
    public final Observer errorObserver;
    public final Observer logObserver;

    public JGOLogger(Observer errorObserver, Observer logObserver) {
        super();
        this.bugsnag = com.bugsnag.android.b0_2.d;
        this.errorObserver = errorObserver;
        this.logObserver = logObserver;
    }

    /**
     * Only msg is checked here. A null tag is rejected inside log().
     */
    public static void verbose(JGOLogger logger, String tag, Function0 msg) {
        Preconditions2.checkNotNullParameter(msg, "msg");
        logger.log(JGOLogLevel.VERBOSE, tag, null, msg);
    }

    public final void verbose(String tag, Function0 msg) {
        verbose(this, tag, msg);
    }

    /**
     * Reports with ERROR severity, which also logs at the ERROR level.
     */
    public static void reportError(JGOLogger logger, Throwable error) {
        logger.report(JGOLogger$ReportedError$Severity.ERROR, error);
    }

    /**
     * Unlike error() and info(), debug() and warn() check the tag before calling log.
     */
    public final void debug(String tag, Throwable throwable, Function0 msg) {
        Preconditions2.checkNotNullParameter(tag, "tag");
        Preconditions2.checkNotNullParameter(msg, "msg");
        this.log(JGOLogLevel.DEBUG, tag, throwable, msg);
    }

    public final void error(String tag, Throwable throwable, Function0 msg) {
        Preconditions2.checkNotNullParameter(msg, "msg");
        this.log(JGOLogLevel.ERROR, tag, throwable, msg);
    }

    public final void info(String tag, Throwable throwable, Function0 msg) {
        Preconditions2.checkNotNullParameter(msg, "msg");
        this.log(JGOLogLevel.INFO, tag, throwable, msg);
    }

    public final void warn(String tag, Throwable throwable, Function0 msg) {
        Preconditions2.checkNotNullParameter(tag, "tag");
        Preconditions2.checkNotNullParameter(msg, "msg");
        this.log(JGOLogLevel.WARN, tag, throwable, msg);
    }

    /** The Kotlin callers' forms without a throwable: logger.debug(tag) { msg }. */
    public final void debug(String tag, Function0 msg) {
        this.debug(tag, null, msg);
    }

    public final void info(String tag, Function0 msg) {
        this.info(tag, null, msg);
    }

    public final void warn(String tag, Function0 msg) {
        this.warn(tag, null, msg);
    }

    public final void error(String tag, Function0 msg) {
        this.error(tag, null, msg);
    }

    public final void log(JGOLogLevel level, String tag, Throwable throwable, Function0 lazyMsg) {
        Preconditions2.checkNotNullParameter(level, "level");
        Preconditions2.checkNotNullParameter(tag, "tag");
        Preconditions2.checkNotNullParameter(lazyMsg, "lazyMsg");

        // Nothing is written here; lazyMsg is never invoked.
        ((com.bugsnag.android.b0_2) this.bugsnag).getClass();
        JGOLogConfig.Companion.getClass();
    }

    public final void report(JGOLogger$ReportedError$Severity severity, Throwable error) {
        Preconditions2.checkNotNullParameter(error, "error");
        Preconditions2.checkNotNullParameter(severity, "severity");
        JGOLogLevel level;
        switch (severity) {
            case CONTENT:
                level = JGOLogLevel.WARN;
                break;
            case DEBUG:
                level = JGOLogLevel.DEBUG;
                break;
            default:
                level = JGOLogLevel.ERROR;
                break;
        }

        // A content error is logged at WARN with no throwable attached, only the text "CONTENT: "
        // followed by the error. The message lambda is built in place and is not run here.
        this.log(level, "JGOErrors", severity == JGOLogger$ReportedError$Severity.CONTENT ? null : error, () -> severity + ": " + error);
        // Socket and server network errors are logged but not passed to the observer.
        if (error instanceof JGONetworkError) {
            if (((JGONetworkError) error).isSocketError() || ((JGONetworkError) error).isServerError()) {
                return;
            }
        }

        // With no observer, report() only logs.
        if (this.errorObserver != null) {
            this.errorObserver.observe(new ReportedError(severity, error));
        }

    }

    /**
     * Content errors are logged at WARN and reach the observer like any other non-network error.
     */
    public final void reportContentError(Throwable error) {
        this.report(JGOLogger$ReportedError$Severity.CONTENT, error);
    }

    static {
        Companion = new JGOLoggerCompanion();
    }
}
