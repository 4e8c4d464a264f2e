package com.calreren.yoga.enums;

/**
 * How items sit across a line (align-items, align-self) and lines across a node (align-content).
 */
public enum YogaAlign {
    AUTO,
    FLEX_START,
    CENTER,
    FLEX_END,
    STRETCH,
    BASELINE,
    SPACE_BETWEEN,
    SPACE_AROUND
}
