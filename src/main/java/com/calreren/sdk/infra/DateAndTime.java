/*
 * Value type pairing a date granularity with a time granularity as a date-time style; both are
 * required non-null at construction.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.ui.Preconditions2;

public final class DateAndTime implements DateTimeStyle {
    public final JGODateTimeFormat$LocaleFormat$Granularity date;
    public final JGODateTimeFormat$LocaleFormat$Granularity time;

    public DateAndTime(JGODateTimeFormat$LocaleFormat$Granularity date, JGODateTimeFormat$LocaleFormat$Granularity time) {
        Preconditions2.checkNotNullParameter(date, "date");
        Preconditions2.checkNotNullParameter(time, "time");
        this.date = date;
        this.time = time;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DateAndTime)) {
            return false;
        } else {
            DateAndTime that = (DateAndTime)other;
            // Both granularities must be the same instances for two styles to be equal.
            if (this.date != that.date) {
                return false;
            } else {
                return this.time == that.time;
            }
        }
    }

    @Override
    public int hashCode() {
        // The 31-multiplier combination makes the hash depend on which value is the date: for
        // hashes 1 and 2 it gives 1*31+2 = 33, and swapped it gives 2*31+1 = 63.
        int result = this.date.hashCode();
        return result * 31 + this.time.hashCode();
    }

    @Override
    public String toString() {
        return "DateAndTime(date=" + this.date + ", time=" + this.time + ')';
    }
}
