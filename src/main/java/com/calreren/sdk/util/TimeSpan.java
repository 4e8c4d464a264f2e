/*
 * Holds one millisecond count and orders, compares and hashes by it. toString treats the count as
 * epoch milliseconds, and durationTo turns the difference to another instance into a duration.
 */
package com.calreren.sdk.util;

import clock.TimestampFactory;
import com.calreren.sdk.ui.Preconditions2;

import kotlin.time.DurationUnit;

public final class TimeSpan implements Comparable {
    public final long millis;

    public TimeSpan(long millis) {
        this.millis = millis;
    }

    public int compareValue(TimeSpan other) {
        Preconditions2.checkNotNullParameter(other, "other");
        return Long.compare(this.millis, other.millis);
    }

    public long durationTo(TimeSpan other) {
        // Subtracts this from other, so a later argument gives a positive value. For example,
        // other at 1500 and this at 0 pass 1500 milliseconds.
        return BleServiceProvider.toDuration(other.millis - this.millis, DurationUnit.MILLISECONDS);
    }

    @Override
    public int compareTo(Object other) {
        // The cast makes comparison with a non-TimeSpan throw ClassCastException, while null
        // reaches the null check in compareValue.
        return this.compareValue((TimeSpan) other);
    }

    @Override
    public String toString() {
        return TimestampFactory.fromEpochMillis(this.millis).toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimeSpan)) return false;

        TimeSpan otherSpan = (TimeSpan) other;
        return this.millis == otherSpan.millis;
    }

    @Override
    public int hashCode() {
        // Uses the same fold as Long.hashCode, so equal millis always give equal hashes.
        return (int) (millis ^ (millis >>> 32));
    }
}
