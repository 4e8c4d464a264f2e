/*
 * Time source wrapper that pairs a timeSource with a JGOLogger; both constructor arguments are
 * null-checked and kept as public final fields.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.ui.Preconditions2;

public final class LoggedTimeSource implements JGOTimeSource {
    public static final LoggedTimeSourceCompanion Companion = new LoggedTimeSourceCompanion();
    public final JGOLogger logger;
    public final com.bugsnag.android.b0_2 timeSource;

    public LoggedTimeSource(com.bugsnag.android.b0_2 timeSource, JGOLogger logger) {
        Preconditions2.checkNotNullParameter(timeSource, "timeSource");
        Preconditions2.checkNotNullParameter(logger, "logger");
        this.timeSource = timeSource;
        this.logger = logger;
    }
}
