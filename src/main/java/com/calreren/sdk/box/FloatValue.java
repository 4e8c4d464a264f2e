/*
 * Float-valued span with value equality.
 */
package com.calreren.sdk.box;

public final class FloatValue implements FloatSpan {
    public final float value;

    public FloatValue(float value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return "FloatValue(value=" + value + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FloatValue)) return false;
        FloatValue that = (FloatValue) other;
        // Float.compare counts NaN as equal to itself and 0.0 as unequal to -0.0, which matches
        // the bit-based hash below.
        return Float.compare(this.value, that.value) == 0;

    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.value);
    }
}
