/*
 * Evaluates a float box parameter that normally comes from a wrapped node attribute. When the
 * box's parent is a flex box, the parent supplies the value instead. The expression's type is
 * copied from the wrapped attribute's evaluator when there is one.
 */
package com.calreren.sdk.box.params;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.JGOFlexBox;
import com.calreren.sdk.box.ObservableNode;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

public final class EddystoneFrame implements BoxParamExpression {
    public final NodeAttribute node;
    public final AttributeType type;

    public EddystoneFrame(NodeAttribute node) {
        this.node = node;
        // If the attribute has no evaluator, or its evaluator reports no type, the type falls back
        // to AttributeTypes.DEFAULT.
        BoxParamExpression evaluator = node.getEvaluator();
        AttributeType type = evaluator != null ? evaluator.getType() : null;
        this.type = type == null ? AttributeTypes.DEFAULT : type;
    }

    @Override
    public final AttributeType getType() {
        return this.type;
    }

    @Override
    public final Object evaluate(ObservableNode observableNode, NodeAttribute nodeAttribute, ParserState context) {
        Preconditions2.requireNotNull((JGOBox) observableNode, "box");
        Preconditions2.requireNotNull(nodeAttribute, "attr");
        // A flex box's child is drawn where the flex box lays it out.
        JGOBox box = (JGOBox) observableNode;
        // The parent is asked for this attribute's key on behalf of this specific child.
        if (box.parent instanceof JGOFlexBox) return ((JGOBox) box.parent).getChildAttributeValue(nodeAttribute.getKey(), box, context);
        // Outside a flex box, the wrapped attribute's own value is used, and it must evaluate to a
        // Float.
        return (Float) this.node.evaluate(context);
    }
}
