/*
 * A Dimension that holds one float value, with value-based equality, hashing and a
 * "Fixed(value=...)" text form.
 */
package com.calreren.sdk.ui;

import app.compose.ComposeHelpers;

public final class FixedDimension extends Dimension {
    public final float value;

    public FixedDimension(float value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return ComposeHelpers.appendFloatChar(new StringBuilder("Fixed(value="), value, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FixedDimension)) {
            return false;
        }
        FixedDimension dimension = (FixedDimension) other;
        // Float.compare, unlike ==, treats NaN as equal to NaN and tells 0.0 from -0.0, which
        // matches the bit-based hash below.
        return Float.compare(value, dimension.value) == 0;
    }

    @Override
    public final int hashCode() {
        // Values that are equal under Float.compare have identical bits, so equal objects hash
        // alike.
        return Float.floatToIntBits(value);
    }
}
