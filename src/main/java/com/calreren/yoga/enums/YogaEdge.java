package com.calreren.yoga.enums;

/**
 * The edges a margin is set on; HORIZONTAL, VERTICAL and ALL set several at once, START and END
 * follow the layout direction.
 */
public enum YogaEdge {
    LEFT(0),
    TOP(1),
    RIGHT(2),
    BOTTOM(3),
    START(4),
    END(5),
    HORIZONTAL(6),
    VERTICAL(7),
    ALL(8);

    private final int mIntValue;

    YogaEdge(int intValue) {
        this.mIntValue = intValue;
    }

    public final int intValue() {
        return this.mIntValue;
    }
}
