/*
 * Wraps a nullable Float as a setting value, with equality, hash and string form all based on that
 * value.
 */
package com.calreren.sdk.persistent;

import com.calreren.sdk.ui.Preconditions2;

public final class FloatValue extends SettingValue {
    public final Float value;

    public FloatValue(Float value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FloatValue)) {
            return false;
        }
        FloatValue other = (FloatValue) o;
        if (!Preconditions2.areEqual(this.value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Float value = this.value;
        // A null value hashes to 0, which is consistent with equals treating two null-valued
        // wrappers as equal.
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public final String toString() {
        return "FloatValue(value=" + this.value + ")";
    }
}
