/*
 * Geometry helpers for radial gradients: the Euclidean distance between two dp offsets, and the
 * gradient's start point built from its evaluated startX and startY.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

public final class NodeDistance {
    public static float distance(DpOffset dpOffset, DpOffset other) {
        Preconditions2.checkParameter(other, "other");
        // Math.hypot avoids overflow in the squared sum. For example, (0,0) to (3,4) gives 5.
        return (float) Math.hypot((double) (dpOffset.x - other.x), (double) (dpOffset.y - other.y));
    }

    public static DpOffset getPoint(RadialGradientBox radialGradientBox, ParserState parserState) {
        Preconditions2.checkParameter(radialGradientBox, "node");
        return new DpOffset(((Number) radialGradientBox.startX.evaluate(parserState)).floatValue(), ((Number) radialGradientBox.startY.evaluate(parserState)).floatValue());
    }
}
