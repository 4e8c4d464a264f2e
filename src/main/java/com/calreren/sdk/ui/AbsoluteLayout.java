/*
 * Immutable value describing a box at a fixed x and y with a fixed width, height and padding.
 * Equality and hashing cover all five fields, so two layouts built from the same numbers are
 * interchangeable, for example as map keys.
 */
package com.calreren.sdk.ui;

import app.compose.ComposeHelpers;

public final class AbsoluteLayout extends LayoutBase {
    public static final AbsoluteLayoutCompanion Companion = new AbsoluteLayoutCompanion();
    public final Edges padding;
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public AbsoluteLayout(float x, float y, float width, float height, Edges edges) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.padding = edges;
    }

    @Override
    public final Edges getPadding() {
        return this.padding;
    }

    /**
     * Folds y, width and height in that order through ComposeHelpers.hashFloat, seeded with x's
     * bits times 31, then adds the padding hash.
     */
    public final int hashCode() {
        return this.padding.hashCode() + ComposeHelpers.hashFloat(this.height, ComposeHelpers.hashFloat(this.width, ComposeHelpers.hashFloat(this.y, Float.floatToIntBits(this.x) * 31, 31), 31), 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbsoluteLayout)) {
            return false;
        }
        AbsoluteLayout absoluteLayout = (AbsoluteLayout) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // the floatToIntBits-based hash.
        return Float.compare(this.x, absoluteLayout.x) == 0 && Float.compare(this.y, absoluteLayout.y) == 0 && Float.compare(this.width, absoluteLayout.width) == 0 && Float.compare(this.height, absoluteLayout.height) == 0 && Preconditions2.areEqual(this.padding, absoluteLayout.padding);
    }

    public final String toString() {
        return "AbsoluteLayout(x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=" + this.height + ", padding=" + this.padding + ")";
    }
}
