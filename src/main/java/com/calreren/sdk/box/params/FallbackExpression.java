/*
 * Evaluates an optional inner float expression and uses a fixed fallback when no expression is
 * set. A box that is disabled in the current context always yields the unsigned float default
 * instead.
 */
package com.calreren.sdk.box.params;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.ObservableNode;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

public final class FallbackExpression implements BoxParamExpression {
    public final BoxParamExpression expression;
    public final float fallback;

    public FallbackExpression(BoxParamExpression expression, float fallback) {
        this.expression = expression;
        this.fallback = fallback;
    }

    @Override
    public final AttributeType getType() {
        AttributeType type;
        BoxParamExpression boxParamExpression = this.expression;
        // Both a missing expression and an expression without a type report
        // AttributeTypes.DEFAULT.
        if (boxParamExpression == null || (type = boxParamExpression.getType()) == null) {
            return AttributeTypes.DEFAULT;
        }
        return type;
    }

    @Override
    public final Object evaluate(ObservableNode observableNode, NodeAttribute nodeAttribute, ParserState context) {
        JGOBox box = (JGOBox) observableNode;
        Preconditions2.requireNotNull(box, "box");
        Preconditions2.requireNotNull(nodeAttribute, "attr");
        float f;
        // A disabled box ignores both the expression and the fallback.
        if (box.isEnabledFor(context)) {
            BoxParamExpression boxParamExpression = this.expression;
            // For example, with no expression and a fallback of 12, an enabled box gets 12. A
            // present expression is always used, and its result must be a Number.
            f = boxParamExpression != null
                    ? ((Number) boxParamExpression.evaluate(box, nodeAttribute, context)).floatValue()
                    : this.fallback;
        } else {
            f = ((Number) NodeAttributeValueType.unsignedFloatType.defaultValue()).floatValue();
        }
        return f;
    }
}
