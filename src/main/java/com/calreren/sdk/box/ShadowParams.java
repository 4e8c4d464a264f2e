/*
 * Immutable shadow value made of x and y offsets, a radius and a color, with field-wise equality.
 * The NONE constant has all-zero floats and black.
 */
package com.calreren.sdk.box;

import app.compose.ComposeHelpers;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.HexColor;

public final class ShadowParams {
    public static final ShadowParamsCompanion Companion = new ShadowParamsCompanion();
    public static final ShadowParams NONE;
    public final float x;
    public final float y;
    public final float radius;
    public final HexColor color;

    static {
        // Loads the HexColor companion before BLACK is read for NONE.
        HexColor.Companion.getClass();
        NONE = new ShadowParams(0.0f, 0.0f, 0.0f, HexColor.BLACK);
    }

    public ShadowParams(float x, float y, float radius, HexColor color) {
        Preconditions2.checkParameter(color, "color");
        this.x = x;
        this.y = y;
        this.radius = radius;
        this.color = color;
    }

    @Override
    public final int hashCode() {
        // Folds x, y and radius through hashFloat with factor 31, then adds the color's hash. It
        // covers the same four fields that equals compares.
        return this.color.hashCode() + ComposeHelpers.hashFloat(this.radius, ComposeHelpers.hashFloat(this.y, Float.floatToIntBits(this.x) * 31, 31), 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShadowParams)) {
            return false;
        }
        ShadowParams shadowParams = (ShadowParams) obj;
        // Float.compare, unlike ==, treats NaN as equal to itself and 0.0f as distinct from -0.0f,
        // which keeps equality reflexive for NaN offsets.
        return Float.compare(this.x, shadowParams.x) == 0 && Float.compare(this.y, shadowParams.y) == 0 && Float.compare(this.radius, shadowParams.radius) == 0 && Preconditions2.areEqual(this.color, shadowParams.color);
    }

    @Override
    public final String toString() {
        // The printed name is JGOShadowParams, not the class's own name.
        return "JGOShadowParams(x=" + this.x + ", y=" + this.y + ", radius=" + this.radius + ", color=" + this.color + ")";
    }
}
