package com.calreren.sdk.box;

import kotlin.Pair;

/**
 * The direction of a linear gradient box, from its start point to its end point, in pixels of the
 * box; an infinite coordinate stands for the box's far edge (its width or height).
 */
public enum JGOGradientBox$Angle {
    GRADIENT_ANGLE_DOWN(0f, 0f, 0f, Float.POSITIVE_INFINITY),
    GRADIENT_ANGLE_UP(0f, Float.POSITIVE_INFINITY, 0f, 0f),
    GRADIENT_ANGLE_RIGHT(0f, 0f, Float.POSITIVE_INFINITY, 0f),
    GRADIENT_ANGLE_LEFT(Float.POSITIVE_INFINITY, 0f, 0f, 0f),
    GRADIENT_ANGLE_TOPLEFT_BOTTOMRIGHT(0f, 0f, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
    GRADIENT_ANGLE_TOPRIGHT_BOTTOMLEFT(Float.POSITIVE_INFINITY, 0f, 0f, Float.POSITIVE_INFINITY),
    GRADIENT_ANGLE_BOTTOMLEFT_TOPRIGHT(0f, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, 0f),
    GRADIENT_ANGLE_BOTTOMRIGHT_TOP_LEFT(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, 0f, 0f),
    ;

    public final Pair<Float, Float> start;
    public final Pair<Float, Float> end;

    JGOGradientBox$Angle(float startX, float startY, float endX, float endY) {
        this.start = new Pair<>(startX, startY);
        this.end = new Pair<>(endX, endY);
    }
}
