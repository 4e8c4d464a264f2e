/*
 * Plain year, month and day value with field-wise equality, a matching hash and a
 * JGODate(year=..., month=..., day=...) text form. The constructor does no range checks, so month
 * 13 or day 0 are stored as given.
 */
package com.calreren.sdk.util;

import app.compose.ComposeHelpers;

public final class JGODate {
    public final int year;
    public final int month;
    public final int day;

    public JGODate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public final String toString() {
        return ComposeHelpers.appendIntChar(new StringBuilder("JGODate(year=").append(this.year).append(", month=")
                .append(this.month).append(", day="), this.day, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JGODate)) {
            return false;
        }
        JGODate otherJGODate = (JGODate) other;
        if (this.year != otherJGODate.year) {
            return false;
        }
        if (this.month != otherJGODate.month) {
            return false;
        }
        return this.day == otherJGODate.day;
    }

    @Override
    public final int hashCode() {
        // Example: year 1, month 2, day 3 gives (1 * 31 + 2) * 31 + 3 = 1026. Large years wrap
        // silently in int arithmetic.
        return this.day + ((this.month + (this.year * 31)) * 31);
    }
}
