/*
 * Evaluates a text box's width as a float-typed attribute expression, choosing between a fresh
 * measurement and the attribute's stored value.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

public final class BoxDimensionAttr implements com.calreren.sdk.box.params.BoxParamExpression {
    /**
     * Stateless singleton, so one shared instance serves every box.
     */
    public static final BoxDimensionAttr INSTANCE = new BoxDimensionAttr();

    @Override  // com.calreren.sdk.box.params.BoxParamExpression
    public final com.calreren.sdk.box.params.AttributeType getType() {
        return com.calreren.sdk.box.params.FloatType.INSTANCE;
    }

    @Override  // com.calreren.sdk.box.params.BoxParamExpression
    public final Object evaluate(ObservableNode node, com.calreren.sdk.box.params.NodeAttribute attr, ParserState context) {
        // Only TextBoxNode nodes are supported; any other node fails this cast before the checks
        // below run.
        TextBoxNode box = (TextBoxNode)node;
        Preconditions2.checkNotNullParameter(box, "box");
        Preconditions2.checkNotNullParameter(attr, "attr");
        // A disabled box keeps its last stored value; an enabled one measures its full text.
        if(box.isEnabledFor(context)) {
            return box.getTextWidth().evaluate(context);
        }

        // The stored value must be a Float, or this cast fails.
        return (Float)attr.getValue();
    }
}
