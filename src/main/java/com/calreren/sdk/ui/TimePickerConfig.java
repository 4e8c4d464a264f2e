/*
 * Time picker setting holding a minute step. Its main use is snapping a time of day to the nearest
 * step; value equality and hashing rest on that one integer.
 */
package com.calreren.sdk.ui;

import app.compose.ComposeHelpers;

import com.calreren.sdk.util.CoroutineUtils;
import com.calreren.sdk.util.TimeOfDay;

public final class TimePickerConfig {
    public static final TimePickerConfigCompanion Companion = new TimePickerConfigCompanion();
    public final int minuteInterval;

    public TimePickerConfig(int minuteInterval) {
        this.minuteInterval = minuteInterval;
    }

    /**
     * Rounds to the nearest multiple; at 15, minute 37 gives 2.47, so 30, and minute 53 gives
     * 3.53, so 60, which carries into the next hour (23:53 gives 00:00). On-interval times return
     * the same instance.
     */
    public final TimeOfDay roundToInterval(TimeOfDay time) {
        Preconditions2.checkNotNull(time, "time");
        int min = time.minute;
        int minutesInterval = minuteInterval;
        // A minuteInterval of 0 throws ArithmeticException from the modulo. Ties round up because
        // roundToInt rounds .5 upward: at interval 10, minute 25 gives 2.5, so 30.
        return ((min % minutesInterval) == 0) ?
                time :
                new TimeOfDay(
                        (time.hour + kotlin.math.MathKt.roundToInt((float) min / minutesInterval) * minutesInterval / 60) % 24,
                        kotlin.math.MathKt.roundToInt((float) min / minutesInterval) * minutesInterval % 60,
                        time.second,
                        time.millisecond
                );
    }

    @Override
    public final String toString() {
        return ComposeHelpers.appendIntChar(new StringBuilder("JGOTimePickerConfiguration(minuteInterval="), minuteInterval, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimePickerConfig)) {
            return false;
        }
        TimePickerConfig other = (TimePickerConfig) o;
        return minuteInterval == other.minuteInterval;
    }

    @Override
    public final int hashCode() {
        // The hash is the interval itself, so equal configs always hash alike.
        return minuteInterval;
    }
}
