/*
 * Represents a time of day as hour, minute, second and millisecond fields with value semantics.
 * The constructor stores the values as given with no range checks, so a value such as hour 25 is
 * kept. The named constants are midnight, noon, and the last whole second of the day.
 */
package com.calreren.sdk.util;

public final class TimeOfDay {
    public static final ActionParamsSource Companion = new ActionParamsSource();
    public static final TimeOfDay MIDNIGHT = new TimeOfDay(0, 0, 0, 0);
    public static final TimeOfDay NOON = new TimeOfDay(12, 0, 0, 0);
    /**
     * The millisecond is 0, so this is 23:59:59.000, one second before the next midnight.
     */
    public static final TimeOfDay END_OF_DAY = new TimeOfDay(23, 59, 59, 0);
    public final int hour;
    public final int minute;
    public final int second;
    public final int millisecond;

    public TimeOfDay(int hour, int minute, int second, int millisecond) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.millisecond = millisecond;
    }

    @Override
    public String toString() {
        // The output is labelled JGOTime rather than with this class's name.
        StringBuilder builder = (new StringBuilder()).append("JGOTime(hour=").append(this.hour).append(", minute=").append(this.minute).append(", second=").append(this.second).append(", millisecond=");
        return builder.append(this.millisecond).append(')').toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TimeOfDay)) {
            return false;
        } else {
            TimeOfDay that = (TimeOfDay)other;
            // Fields are compared from hour down to millisecond, and the first difference returns
            // false.
            if (this.hour != that.hour) {
                return false;
            } else if (this.minute != that.minute) {
                return false;
            } else if (this.second != that.second) {
                return false;
            } else {
                return this.millisecond == that.millisecond;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in declaration order. For example, NOON hashes to
        // ((12·31 + 0)·31 + 0)·31 + 0 = 357492.
        return (((hour * 31 + minute) * 31 + second) * 31 + millisecond);
    }
}
