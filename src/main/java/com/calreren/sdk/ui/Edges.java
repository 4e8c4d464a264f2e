/*
 * Immutable set of four float insets (left, top, right, bottom) with value equality and a readable
 * string form. EdgesCompanion builds instances from a box's margins.
 */
package com.calreren.sdk.ui;

import app.compose.ComposeHelpers;

public final class Edges {
    public static final EdgesCompanion Companion = new EdgesCompanion();
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Edges(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final int hashCode() {
        // Starts from left's raw bits times 31 and folds top and right in. bottom's bits are added
        // last without a final multiply.
        int result = Float.floatToIntBits(left) * 31;
        result = ComposeHelpers.hashFloat(top, result, 31);
        result = ComposeHelpers.hashFloat(right, result, 31);
        return Float.floatToIntBits(bottom) + result;
    }

    @Override
    public final String toString() {
        return ComposeHelpers.appendFloatChar(new StringBuilder("JGOEdges(left=").append(left).append(", top=").append(top)
                .append(", right=").append(right).append(", bottom="), bottom, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Edges)) {
            return false;
        }
        Edges other = (Edges) o;
        // Float.compare makes NaN equal to NaN and separates 0.0 from -0.0, consistent with the
        // bit-based hash.
        if (Float.compare(left, other.left) != 0) {
            return false;
        }
        if (Float.compare(top, other.top) != 0) {
            return false;
        }
        if (Float.compare(right, other.right) != 0) {
            return false;
        }
        return Float.compare(bottom, other.bottom) == 0;
    }
}
