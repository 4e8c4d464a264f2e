/*
 * Shared stateless expression that forwards to the box's spacing height, so other attributes can
 * depend on that height.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.BoxParamExpression;
import com.calreren.sdk.box.params.EndParamType;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

/**
 * Resolves to the box's current height, typed as EndParamType.
 */
public final class NodeHeightParam implements BoxParamExpression {
    public static final NodeHeightParam instance = new NodeHeightParam();

    @Override
    public final AttributeType getType() {
        return EndParamType.INSTANCE;
    }

    @Override
    public final Object evaluate(ObservableNode node, NodeAttribute attr, ParserState ctx) {
        JGOBox box = (JGOBox) node;
        Preconditions2.checkNotNullParameter(box, "box");
        Preconditions2.checkNotNullParameter(attr, "attr");
        // The result is cast to Float, so a height that evaluates to another type throws
        // ClassCastException.
        return (Float) box.spacing.height.evaluate(ctx);
    }
}
