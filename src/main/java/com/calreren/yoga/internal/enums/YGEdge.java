package com.calreren.yoga.internal.enums;

/**
 * The edges a style value is kept for; Start and End follow the layout direction, Horizontal,
 * Vertical and All stand for several edges.
 */
public enum YGEdge {
    YGEdgeLeft,
    YGEdgeTop,
    YGEdgeRight,
    YGEdgeBottom,
    YGEdgeStart,
    YGEdgeEnd,
    YGEdgeHorizontal,
    YGEdgeVertical,
    YGEdgeAll
}
