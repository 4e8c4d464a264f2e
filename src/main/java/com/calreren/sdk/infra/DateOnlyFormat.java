/*
 * Value type for a date-only style: equality and hashing depend only on the granularity. Two
 * instances built with LONG are therefore interchangeable, and neither equals a style of any other
 * type.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.ui.Preconditions2;

/** A locale style that writes only the date, at the given granularity. */
public final class DateOnlyFormat implements DateTimeStyle {
    public final JGODateTimeFormat$LocaleFormat$Granularity date;

    public DateOnlyFormat(JGODateTimeFormat$LocaleFormat$Granularity date) {
        Preconditions2.checkNotNullParameter(date, "date");
        this.date = date;
    }

    @Override
    public boolean equals(Object other) {
        // Comparing the enum by identity is enough because each granularity constant exists once.
        // Null and other DateTimeStyle types fall through to false.
        return this == other || other instanceof DateOnlyFormat && ((DateOnlyFormat) other).date == this.date;
    }

    @Override
    public int hashCode() {
        return this.date.hashCode();
    }

    @Override
    public String toString() {
        return "DateOnlyFormat(date=" + this.date + ')';
    }
}
