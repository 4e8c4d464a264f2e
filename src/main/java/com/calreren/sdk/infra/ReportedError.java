/*
 * An immutable pairing of a severity and a throwable, handed to the logger's error observer, with
 * value equality over both fields. Equality on the throwable falls back to its own equals, which
 * for standard exceptions is identity, so only reports of the same exception object with the same
 * severity are equal.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.ui.Preconditions2;

public final class ReportedError {
    public final Throwable throwable;
    public final JGOLogger$ReportedError$Severity severity;

    public ReportedError(JGOLogger$ReportedError$Severity severity, Throwable throwable) {
        Preconditions2.checkNotNullParameter(throwable, "throwable");
        Preconditions2.checkNotNullParameter(severity, "severity");
        this.throwable = throwable;
        this.severity = severity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReportedError)) return false;
        ReportedError that = (ReportedError) other;
        if (!Preconditions2.areEqual(throwable, that.throwable)) return false;
        // Enum constants are single instances, so a reference comparison is enough.
        if (severity != that.severity) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = throwable.hashCode();
        result = 31 * result + severity.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "ReportedError(throwable=" + throwable + ", severity=" + severity + ")";
    }
}
