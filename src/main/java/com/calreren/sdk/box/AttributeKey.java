/*
 * Wraps a non-null string as a key whose ordering, equality, hash code and string form all come
 * straight from that string, so keys built from the same text are interchangeable in sorted or
 * hashed collections.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.ui.Preconditions2;

public final class AttributeKey implements Comparable {
    public static final VariableNames Companion = new VariableNames();
    public final String key;

    public AttributeKey(String str) {
        Preconditions2.checkNotNullParameter(str, "key");
        this.key = str;
    }

    @Override
    public final int compareTo(Object obj) {
        // The cast runs before the null check, so an argument of another type throws
        // ClassCastException rather than failing the parameter check.
        AttributeKey other = (AttributeKey) obj;
        Preconditions2.checkNotNullParameter(other, "other");
        return this.key.compareTo(other.key);
    }

    public final String toString() {
        return this.key;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttributeKey)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.key, ((AttributeKey) obj).key)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.key.hashCode();
    }
}
