/*
 * Shared stateless expression that reports the box's evaluated width from spacing.width, typed as
 * BottomParamType.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.BoxParamExpression;
import com.calreren.sdk.box.params.BottomParamType;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

public final class NodeWidthParam implements BoxParamExpression {
    public static final NodeWidthParam instance = new NodeWidthParam();

    @Override
    public final AttributeType getType() {
        return BottomParamType.INSTANCE;
    }

    @Override
    public final Object evaluate(ObservableNode node, NodeAttribute attr, ParserState ctx) {
        JGOBox box = (JGOBox) node;
        Preconditions2.checkNotNullParameter(box, "box");
        Preconditions2.checkNotNullParameter(attr, "attr");
        // Evaluation uses the caller's parser state, and a non-Float width throws
        // ClassCastException at the cast.
        return (Float) box.spacing.width.evaluate(ctx);
    }
}
