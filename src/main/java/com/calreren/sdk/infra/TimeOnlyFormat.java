/*
 * Holds one time granularity as a date-time style; equality, hash and text all derive from that
 * granularity alone.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.ui.Preconditions2;

/** A locale style that writes only the time, at the given granularity. */
public final class TimeOnlyFormat implements DateTimeStyle {
    public final JGODateTimeFormat$LocaleFormat$Granularity time;

    public TimeOnlyFormat(JGODateTimeFormat$LocaleFormat$Granularity time) {
        Preconditions2.checkNotNullParameter(time, "time");
        this.time = time;
    }

    @Override
    public boolean equals(Object other) {
        // Compares granularities by reference, so two equal styles must hold the very same
        // granularity instance.
        return this == other || other instanceof TimeOnlyFormat && ((TimeOnlyFormat) other).time == this.time;
    }

    @Override
    public int hashCode() {
        return this.time.hashCode();
    }

    @Override
    public String toString() {
        return "TimeOnlyFormat(time=" + this.time + ')';
    }
}
