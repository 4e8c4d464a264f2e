/*
 * Immutable visual settings for a slider: thumb and track sizes, three colors, a step count and an
 * orientation, with value equality over all fields. The value range is fixed at 0 to 1 and is not
 * taken from the caller.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.HexColor;

public final class SliderStyle {
    public final float thumbRadius;
    public final float trackHeight;
    public final HexColor thumbColor;
    public final HexColor minTrackColor;
    public final HexColor maxTrackColor;
    public final float minValue;
    public final float maxValue;
    /**
     * Stored as given, with no check; a zero or negative count is kept unchanged.
     */
    public final int steps;
    public final JGOSliderBox$Orientation orientation;

    public SliderStyle(
            float thumbRadius,
            float trackHeight,
            HexColor thumbColor,
            HexColor minTrackColor,
            HexColor maxTrackColor,
            int steps,
            JGOSliderBox$Orientation orientation
    ) {
        // Colors and orientation are required. The float and int arguments are not checked.
        Preconditions2.checkNotNullParam(thumbColor, "thumbColor");
        Preconditions2.checkNotNullParam(minTrackColor, "minTrackColor");
        Preconditions2.checkNotNullParam(maxTrackColor, "maxTrackColor");
        Preconditions2.checkNotNullParam(orientation, "orientation");

        this.thumbRadius = thumbRadius;
        this.trackHeight = trackHeight;
        this.thumbColor = thumbColor;
        this.minTrackColor = minTrackColor;
        this.maxTrackColor = maxTrackColor;
        // These two values are the same for every instance, so they never make two styles unequal.
        this.minValue = 0.0f;
        this.maxValue = 1.0f;
        this.steps = steps;
        this.orientation = orientation;
    }

    @Override
    public final int hashCode() {
        // Folds every field with a multiplier of 31, in declaration order. Each field's hash
        // matches the test equals uses for it, so equal styles give equal hashes.
        int result = Float.hashCode(thumbRadius);
        result = result * 31 + Float.hashCode(trackHeight);
        result = result * 31 + thumbColor.hashCode();
        result = result * 31 + minTrackColor.hashCode();
        result = result * 31 + maxTrackColor.hashCode();
        result = result * 31 + Float.hashCode(minValue);
        result = result * 31 + Float.hashCode(maxValue);
        result = result * 31 + Integer.hashCode(steps);
        result = result * 31 + orientation.hashCode();
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SliderStyle)) return false;
        SliderStyle that = (SliderStyle) other;
        // Float.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, in step with
        // Float.hashCode.
        if (Float.compare(thumbRadius, that.thumbRadius) != 0) return false;
        if (Float.compare(trackHeight, that.trackHeight) != 0) return false;
        if (!Preconditions2.areEqual(thumbColor, that.thumbColor)) return false;
        if (!Preconditions2.areEqual(minTrackColor, that.minTrackColor)) return false;
        if (!Preconditions2.areEqual(maxTrackColor, that.maxTrackColor)) return false;
        if (Float.compare(minValue, that.minValue) != 0) return false;
        if (Float.compare(maxValue, that.maxValue) != 0) return false;
        if (steps != that.steps) return false;
        return orientation == that.orientation;
    }

    @Override
    public final String toString() {
        // Printed under the name Style rather than the class name, and the fixed range is printed
        // too.
        return
                "Style(" +
                        "thumbRadius=" + thumbRadius + ", " +
                        "trackHeight=" + trackHeight + ", " +
                        "thumbColor=" + thumbColor + ", " +
                        "minTrackColor=" + minTrackColor + ", " +
                        "maxTrackColor=" + maxTrackColor + ", " +
                        "minValue=" + minValue + ", " +
                        "maxValue=" + maxValue + ", " +
                        "steps=" + steps + ", " +
                        "orientation=" + orientation +
                ")";
    }
}
