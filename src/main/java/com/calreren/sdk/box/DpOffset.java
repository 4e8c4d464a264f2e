/*
 * Immutable pair of float x and y coordinates with value equality, used for points such as
 * gradient edges and corners. ZERO is a shared origin instance.
 */
package com.calreren.sdk.box;

public final class DpOffset {
    public final float x;
    public final float y;

    public DpOffset(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static final DpOffsetCompanion Companion;
    public static final DpOffset ZERO;
    static {
        Companion = new DpOffsetCompanion();
        ZERO = new DpOffset(0.0F, 0.0F);
    }

    @Override
    public final String toString() {
        return "DpOffset(" + "x=" + x + ", y=" + y + ')';
    }

    @Override
    public final int hashCode() {
        // Hashes the raw float bits to match equals, which compares with Float.compare. As a
        // result, 0.0f and -0.0f are unequal, and NaN equals NaN.
        return (Float.floatToIntBits(x) * 31 + Float.floatToIntBits(y));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DpOffset)) {
            return false;
        }
        float x2 = ((DpOffset) other).x;
        if (Float.compare(x, x2) != 0) {
            return false;
        }
        float y2 = ((DpOffset) other).y;
        if (Float.compare(y, y2) != 0) {
            return false;
        }
        return true;
    }
}
