/*
 * Wraps a nullable Boolean as a setting value, with equality, hash and string form all based on
 * that value.
 */
package com.calreren.sdk.persistent;

import com.calreren.sdk.ui.Preconditions2;

public final class BooleanValue extends SettingValue {
    public final Boolean value;

    public BooleanValue(Boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BooleanValue)) {
            return false;
        }
        BooleanValue other = (BooleanValue) o;
        if (!Preconditions2.areEqual(this.value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Boolean value = this.value;
        // A null value hashes to 0, which is consistent with equals treating two null-valued
        // wrappers as equal.
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public final String toString() {
        return "BooleanValue(value=" + this.value + ")";
    }
}
