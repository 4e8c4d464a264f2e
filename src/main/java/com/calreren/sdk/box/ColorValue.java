/*
 * Wraps one HexColor as a FloatSpan with value semantics: two instances are equal when their
 * colors match under Preconditions2.areEqual, and both the hash and the string form come from the
 * wrapped color.
 */
package com.calreren.sdk.box;

public final class ColorValue implements FloatSpan {
    public final com.calreren.sdk.util.HexColor value;
    public ColorValue(com.calreren.sdk.util.HexColor value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ColorValue)) return false;
        if (!com.calreren.sdk.ui.Preconditions2.areEqual(
                this.value, ((ColorValue) other).value
                                                          )) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "ColorValue(value=" + this.value + ")";
    }
}
