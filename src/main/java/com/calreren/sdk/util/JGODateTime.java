/*
 * Pairs a JGODate with a TimeOfDay, both passed to checkNotNullParameter at construction. Equality
 * compares both parts through their own equals. The text form nests each part's toString inside
 * JGODateTime(date=..., time=...).
 */
package com.calreren.sdk.util;

import com.calreren.sdk.ui.Preconditions2;

public final class JGODateTime {
    public final JGODate date;
    public final TimeOfDay time;

    public JGODateTime(JGODate date, TimeOfDay time) {
        Preconditions2.checkNotNullParameter(date, "date");
        Preconditions2.checkNotNullParameter(time, "time");
        this.date = date;
        this.time = time;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JGODateTime)) {
            return false;
        }
        JGODateTime otherJGODateTime = (JGODateTime) other;
        if (!Preconditions2.areEqual(this.date, otherJGODateTime.date)) {
            return false;
        }
        return Preconditions2.areEqual(this.time, otherJGODateTime.time);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on both fields without a null guard, relying on the constructor checks.
        // The result is date.hashCode() * 31 + time.hashCode().
        return this.time.hashCode() + (this.date.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder moshiCache = new StringBuilder();
        moshiCache.append("JGODateTime(date=").append(this.date);
        moshiCache.append(", time=").append(this.time);
        moshiCache.append(')');
        return moshiCache.toString();
    }
}
