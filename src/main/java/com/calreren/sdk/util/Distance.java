/*
 * Immutable distance that pairs a numeric amount with a mile or kilometer unit. Arithmetic
 * operations return new Distance instances in the same unit, with the amount as a Double.
 * convertTo moves between the two units with the factor 1.60934 kilometers per mile. Equality and
 * hashing use the amount's double value, so Integer 5 and Double 5.0 in the same unit are equal.
 */
package com.calreren.sdk.util;

import com.calreren.sdk.ui.Preconditions2;

import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Regex;

public final class Distance implements Arithmetic {
    public static final DistanceCompanion Companion = new DistanceCompanion();
    /**
     * Group 1 is the number part, and group 2 is the unit letters after at most one whitespace
     * character, so both 5km and 5 km match.
     */
    public static final Regex PATTERN = new Regex("(-?[\\\\.\\d]+)\\s?([a-zA-Z]+)");
    public final Number amount;
    public final JGODistanceUnit unit;

    public Distance(Number amount, JGODistanceUnit unit) {
        Preconditions2.checkNotNullParameter(amount, "amount");
        Preconditions2.checkNotNullParameter(unit, "unit");
        this.amount = amount;
        this.unit = unit;
    }

    @Override
    public final Arithmetic rem(Double n) {
        Preconditions2.checkNotNullParameter(n, "n");
        return new Distance(Double.valueOf(this.amount.doubleValue() % n.doubleValue()), this.unit);
    }

    @Override
    public final Arithmetic negate() {
        // The result is always a Double, even when the amount was an Integer.
        return new Distance(Double.valueOf(-this.amount.doubleValue()), this.unit);
    }

    @Override
    public final Arithmetic times(Double n) {
        Preconditions2.checkNotNullParameter(n, "n");
        return new Distance(Double.valueOf(n.doubleValue() * this.amount.doubleValue()), this.unit);
    }

    @Override
    public final Number getAmount() {
        return this.amount;
    }

    @Override
    public final Arithmetic div(Double n) {
        Preconditions2.checkNotNullParameter(n, "n");
        // Double division, so dividing by 0.0 gives Infinity or NaN instead of throwing.
        return new Distance(Double.valueOf(this.amount.doubleValue() / n.doubleValue()), this.unit);
    }

    @Override
    public final boolean equals(Object other) {
        // The amounts are compared as doubles with ==, so NaN amounts never compare equal.
        return this == other || (other != null && (other instanceof Distance) && this.amount.doubleValue() == ((Distance) other).amount.doubleValue() && this.unit == ((Distance) other).unit);
    }

    public final Distance convertTo(JGODistanceUnit newUnit) {
        Preconditions2.checkNotNullParameter(newUnit, "newUnit");
        Number value = this.amount;
        // Both enums have only MILE and KILOMETER, so the NoWhenBranchMatchedException defaults
        // are not reached with current constants.
        switch (this.unit) {
            case MILE:
                switch (newUnit) {
                    case MILE:
                        // Converting to the same unit returns this instance unchanged, not a copy.
                        return this;
                    case KILOMETER:
                        // Example: 10 miles becomes 16.0934 kilometers; the reverse branch turns
                        // 10 kilometers into about 6.2137 miles.
                        return new Distance(Double.valueOf(value.doubleValue() * 1.60934), JGODistanceUnit.KILOMETER);
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            case KILOMETER:
                switch (newUnit) {
                    case MILE:
                        return new Distance(Double.valueOf(value.doubleValue() / 1.60934), JGODistanceUnit.MILE);
                    case KILOMETER:
                        return this;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the double form of the amount, matching equals' double comparison, then mixes in
        // the unit as Double.hashCode * 31 + unit.hashCode.
        return this.unit.hashCode() + (Double.hashCode(this.amount.doubleValue()) * 31);
    }

    @Override
    public final String toString() {
        // Builds text like 2.5 mile: the amount's own toString, a space, then the unit name
        // lowercased. The unit is always singular.
        StringBuilder moshiCache = new StringBuilder();
        moshiCache.append(this.amount);
        moshiCache.append(' ');
        String nativeString = this.unit.name();
        String s = nativeString.toLowerCase(Locale.ROOT);
        Preconditions2.checkNotNullExpressionValue(s, "toLowerCase(...)");
        moshiCache.append(s);
        return moshiCache.toString();
    }
}
