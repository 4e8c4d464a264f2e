package com.calreren.yoga.enums;

/**
 * The edges a margin is set on, in the order of the internal YGEdge.
 */
public enum YogaEdge {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
