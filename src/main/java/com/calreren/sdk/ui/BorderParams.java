/*
 * Immutable value describing a box border. It holds four edge widths and four per-edge colours,
 * any of which may be null. Equality and hashing cover all eight fields, so two borders built from
 * the same values are interchangeable as map keys or when compared for changes.
 */
package com.calreren.sdk.ui;

import app.compose.ComposeHelpers;

import com.calreren.sdk.util.HexColor;

public final class BorderParams {
    public static final BorderParamsCompanion Companion = new BorderParamsCompanion();
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final HexColor leftColor;
    public final HexColor topColor;
    public final HexColor rightColor;
    public final HexColor bottomColor;

    public BorderParams(float left, float top, float right, float bottom, HexColor leftColor, HexColor topColor,
            HexColor rightColor, HexColor bottomColor) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.leftColor = leftColor;
        this.topColor = topColor;
        this.rightColor = rightColor;
        this.bottomColor = bottomColor;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31, starting from left's raw bits. A null colour
        // contributes 0, so a border with all colours null hashes on its widths alone.
        int result = Float.floatToIntBits(left) * 31;
        result = ComposeHelpers.hashFloat(top, result, 31);
        result = ComposeHelpers.hashFloat(right, result, 31);
        result = ComposeHelpers.hashFloat(bottom, result, 31);
        result = (result + (leftColor == null ? 0 : leftColor.hashCode())) * 31;
        result = (result + (topColor == null ? 0 : topColor.hashCode())) * 31;
        result = (result + (rightColor == null ? 0 : rightColor.hashCode())) * 31;
        return result + (bottomColor != null ? bottomColor.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BorderParams)) {
            return false;
        }
        BorderParams other = (BorderParams) o;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // the bit-based hashing, so equal objects always share a hash.
        if (Float.compare(left, other.left) != 0) {
            return false;
        }
        if (Float.compare(top, other.top) != 0) {
            return false;
        }
        if (Float.compare(right, other.right) != 0) {
            return false;
        }
        if (Float.compare(bottom, other.bottom) != 0) {
            return false;
        }
        // areEqual accepts nulls on either side, so two missing colours compare equal.
        if (!Preconditions2.areEqual(leftColor, other.leftColor)) {
            return false;
        }
        if (!Preconditions2.areEqual(topColor, other.topColor)) {
            return false;
        }
        if (!Preconditions2.areEqual(rightColor, other.rightColor)) {
            return false;
        }
        if (!Preconditions2.areEqual(bottomColor, other.bottomColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // The printed label is JGOBorderParams, not the class name.
        return "JGOBorderParams(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom
                + ", leftColor=" + leftColor + ", topColor=" + topColor + ", rightColor=" + rightColor
                + ", bottomColor=" + bottomColor + ")";
    }
}
