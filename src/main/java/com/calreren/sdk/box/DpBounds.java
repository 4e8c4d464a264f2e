/*
 * Value type pairing a DpSize with a DpOffset. Equality and hashing cover both fields, and a
 * shared zero instance is built from their ZERO constants.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.ui.Preconditions2;

public final class DpBounds {

    public static final DpBoundsCompanion Companion = new DpBoundsCompanion();
    public final DpOffset offset;
    public final DpSize size;

    public static final DpBounds zero = new DpBounds(DpSize.ZERO, DpOffset.ZERO);

    /**
     * Size comes first, then offset. Neither is checked here, but hashCode calls hashCode on both,
     * so both must be non-null.
     */
    public DpBounds(DpSize size2, DpOffset offset2) {
        this.size = size2;
        this.offset = offset2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DpBounds)) {
            return false;
        }
        DpBounds dpBounds = (DpBounds) obj;
        return Preconditions2.areEqual(this.size, dpBounds.size) && Preconditions2.areEqual(this.offset, dpBounds.offset);
    }

    @Override
    public final int hashCode() {
        return (this.size.hashCode() * 31) + this.offset.hashCode();
    }

    @Override
    public final String toString() {
        return "DpBounds(size=" + this.size + ", offset=" + this.offset + ')';
    }
}
