/*
 * Expression that scales the box's width by a fixed percentage, evaluated on demand through the
 * parser state.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.BoxParamExpression;
import com.calreren.sdk.box.params.FloatParamType;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

/**
 * Turns a percentage into an absolute value relative to the box's width.
 */
public final class PercentAttribute implements BoxParamExpression {
    public final AttributeResolver resolver;
    public final FloatParamType percentType;
    /**
     * Same object as percentType; it is reported as this expression's type.
     */
    public final FloatParamType type;

    public PercentAttribute(AttributeResolver resolver, FloatParamType percentType) {
        this.resolver = resolver;
        this.percentType = percentType;
        this.type = percentType;
    }

    @Override
    public final AttributeType getType() {
        return type;
    }

    @Override
    public final Object evaluate(ObservableNode node, NodeAttribute attr, ParserState parser) {
        JGOBox jgoBox = (JGOBox) node;
        Preconditions2.checkNotNullParam(jgoBox, "box");
        Preconditions2.checkNotNullParam(attr, "attr");

        // The resolver must be a ResolverHelper, or this cast throws. The getClass call fails fast
        // if it is null.
        ResolverHelper resolverHelper = (ResolverHelper) this.resolver;
        resolverHelper.getClass();
        JGOBox jgoBox2 = jgoBox;
        // Width is read at evaluation time, so the result follows the box's current width.
        float scaledBoxAttr = ((Number) jgoBox2.spacing.width.evaluate(parser)).floatValue();
        // For example, a percent value of 25 with a width of 80 gives 20.
        float res = percentType.value / 100.0F * scaledBoxAttr;
        // Returned boxed as a Float.
        return res;

    }
}
