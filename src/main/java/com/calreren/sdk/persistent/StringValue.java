/*
 * Wraps a nullable String as a setting value, with equality, hash and string form all based on
 * that value.
 */
package com.calreren.sdk.persistent;

import com.calreren.sdk.ui.Preconditions2;

import app.compose.ComposeHelpers;

public final class StringValue extends SettingValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        // Prints as StringValue(value=...); the helper appends the value and the closing
        // parenthesis.
        return ComposeHelpers.appendStringChar(new StringBuilder("StringValue(value="), this.value, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StringValue)) {
            return false;
        }
        StringValue other = (StringValue) o;
        if (!Preconditions2.areEqual(this.value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String value = this.value;
        // A null value hashes to 0, which is consistent with equals treating two null-valued
        // wrappers as equal.
        return value == null ? 0 : value.hashCode();
    }
}
