/*
 * Checks TimePickerConfig's rounding of a time to the nearest multiple of its minute interval.
 */
package com.calreren.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.calreren.sdk.util.TimeOfDay;

import org.junit.Test;

public class PickerConfigTest {
    @Test
    public void timesRoundToTheNearestIntervalAndCarryIntoTheNextHour() {
        TimePickerConfig quarters = new TimePickerConfig(15);
        TimeOfDay onInterval = new TimeOfDay(10, 45, 0, 0);
        assertSame(onInterval, quarters.roundToInterval(onInterval));
        // 37 is 7 past 30 and 8 before 45, so it rounds down, and the third field, 5, is kept.
        assertEquals(new TimeOfDay(10, 30, 5, 0), quarters.roundToInterval(new TimeOfDay(10, 37, 5, 0)));
        // 53 rounds up to 60, which carries into the next hour.
        assertEquals(new TimeOfDay(11, 0, 0, 0), quarters.roundToInterval(new TimeOfDay(10, 53, 0, 0)));
        // The carry past hour 23 wraps to 0.
        assertEquals(new TimeOfDay(0, 0, 0, 0), quarters.roundToInterval(new TimeOfDay(23, 53, 0, 0)));
    }
}
