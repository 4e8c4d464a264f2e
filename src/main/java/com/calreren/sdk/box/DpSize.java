/*
 * Immutable float width and height pair with value equality. ZERO is a shared instance with both
 * values at 0.
 */
package com.calreren.sdk.box;

public final class DpSize {
    public final float width;

    public final float height;

    public DpSize(float width, float height)
    {
        this.width = width;
        this.height = height;
    }

    public static final DpSizeCompanion Companion;
    public static final DpSize ZERO;
    static {
        Companion = new DpSizeCompanion();
        ZERO = new DpSize(0.0F, 0.0F);
    }

    @Override
    public final String toString()
    {
        return "DpSize(" + "width=" + width + ", height=" + height + ')';
    }

    @Override
    public final int hashCode()
    {
        // Width bits are multiplied by 31 before the height bits are added, so (1,2) and (2,1)
        // normally hash differently. Int overflow here only wraps the hash value.
        return (Float.floatToIntBits(width) * 31 + Float.floatToIntBits(height));
    }

    @Override
    public final boolean equals(Object other)
    {

        if (this == other) {
            return true;
        }

        if (!(other instanceof DpSize)) {
            return false;
        }

        float width2 = ((DpSize) other).width;
        // Float.compare is used instead of ==, so a NaN size equals itself and -0.0 differs from
        // 0.0, which keeps equals consistent with the bit-based hashCode.
        if (Float.compare(width, width2) != 0) {
            return false;
        }

        float height2 = ((DpSize) other).height;
        if (Float.compare(height, height2) != 0) {
            return false;
        }

        return true;
    }
}
