/*
 * Immutable value for a radial gradient: start and end colours, a centre offset and a radius. It
 * has value equality, a matching hash and a readable string.
 */
package com.calreren.sdk.ui;

import app.compose.ComposeHelpers;

import com.calreren.sdk.box.DpOffset;
import com.calreren.sdk.util.HexColor;

public final class RadialGradientParams {
    public final HexColor startColor;
    public final HexColor endColor;
    public final DpOffset start;
    public final float radius;

    public RadialGradientParams(HexColor startColor, HexColor endColor, DpOffset start, float radius) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.start = start;
        this.radius = radius;
    }

    @Override
    public final String toString() {
        // The printed label is JGORadialGradientParameters, and the radius is appended before the
        // closing parenthesis.
        return ComposeHelpers.appendFloatChar(new StringBuilder("JGORadialGradientParameters(startColor=").append(startColor)
                .append(", endColor=").append(endColor).append(", start=").append(start).append(", radius="), radius, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RadialGradientParams)) {
            return false;
        }
        RadialGradientParams other = (RadialGradientParams) o;
        if (!Preconditions2.areEqual(startColor, other.startColor)) {
            return false;
        }
        if (!Preconditions2.areEqual(endColor, other.endColor)) {
            return false;
        }
        if (!Preconditions2.areEqual(start, other.start)) {
            return false;
        }
        // Float.compare on radius treats NaN as equal to NaN and 0.0 as different from -0.0,
        // consistent with hashing its raw bits.
        return Float.compare(radius, other.radius) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the three object fields with multiplier 31, then adds the radius bits last. A null
        // field would throw here.
        int result = startColor.hashCode() * 31;
        result = (endColor.hashCode() + result) * 31;
        result = (start.hashCode() + result) * 31;
        return Float.floatToIntBits(radius) + result;
    }
}
