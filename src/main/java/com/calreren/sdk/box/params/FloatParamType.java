/*
 * Holds a percentage as an attribute type. FULL stands for 100 percent. describe renders the value
 * with a percent sign, and toString wraps it as Percent(value=...).
 */
package com.calreren.sdk.box.params;

import app.compose.ComposeHelpers;

public final class FloatParamType extends AttributeType {
    public static final FloatParamType$Companion Companion = new FloatParamType$Companion();
    public static final FloatParamType FULL = new FloatParamType(100.0f);
    public final float value;

    public FloatParamType(float value) {
        this.value = value;
    }

    @Override
    public final String describe() {
        // For example, 50 is described as the float followed by '%'.
        return ComposeHelpers.appendFloatChar(new StringBuilder(), this.value, '%');
    }

    @Override
    public final String toString() {
        return ComposeHelpers.appendFloatChar(new StringBuilder("Percent(value="), this.value, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FloatParamType)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // the bit pattern that hashCode uses.
        return Float.compare(this.value, ((FloatParamType) other).value) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.value);
    }
}
