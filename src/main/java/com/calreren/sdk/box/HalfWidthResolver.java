/*
 * Supplies a center-type parameter expression whose value is derived from the box's own width,
 * exposed as a single shared instance.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.BoxParamExpression;
import com.calreren.sdk.box.params.CenterParamType;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

/**
 * Resolves to half the box width. For example, a width of 16 gives 8.
 */
public final class HalfWidthResolver implements BoxParamExpression {
    public static final HalfWidthResolver INSTANCE = new HalfWidthResolver();

    @Override
    public final AttributeType getType() {
        return CenterParamType.INSTANCE;
    }

    @Override
    public final Object evaluate(ObservableNode observableNode, NodeAttribute attrParam, ParserState parserState) {
        // The node must be a JGOBox; any other node type throws ClassCastException here.
        JGOBox box = (JGOBox) observableNode;
        Preconditions2.checkNotNullParameter(box, "box");
        Preconditions2.checkNotNullParameter(attrParam, "attr");
        // The width is evaluated against the same parser state and divided as a float, so an odd
        // width keeps its fraction: 15 gives 7.5.
        return Float.valueOf(((Number) box.spacing.width.evaluate(parserState)).floatValue() / 2.0f);
    }
}
