package com.calreren.sdk.box;

import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.BoxParamExpression;
import com.calreren.sdk.box.params.MiddleParamType;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

/**
 * Stateless shared instance that gives half of the box's height.
 */
public final class HalfSizeParam implements BoxParamExpression {
    public static final HalfSizeParam INSTANCE = new HalfSizeParam();

    @Override
    public final AttributeType getType() {
        return MiddleParamType.INSTANCE;
    }

    @Override
    public final Object evaluate(ObservableNode node, NodeAttribute attr, ParserState state) {
        // A node that is not a JGOBox fails this cast with ClassCastException.
        JGOBox this_ = (JGOBox) node;
        {
            Preconditions2.checkNotNullParameter(this_, "box");
            Preconditions2.checkNotNullParameter(attr, "attr");
            // Height may be any Number and the result is always a float, e.g. a height of 12
            // gives 6.0f.
            return ((Number) this_.spacing.height.evaluate(state)).floatValue() / 2;
        }
    }
}
