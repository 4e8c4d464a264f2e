/*
 * Supplies an auto-type parameter expression that computes the full outer width of an annulus as
 * twice the sum of its radius and thickness.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.AutoParamType2;
import com.calreren.sdk.box.params.BoxParamExpression;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

public final class WidthResolver implements BoxParamExpression {
    public static final WidthResolver INSTANCE = new WidthResolver();

    @Override
    public final AttributeType getType() {
        return AutoParamType2.INSTANCE;
    }

    @Override
    public final Object evaluate(ObservableNode observableNode, NodeAttribute attrParam, ParserState parserState) {
        JGOBox box = (JGOBox) observableNode;
        Preconditions2.checkNotNullParameter(box, "box");
        Preconditions2.checkNotNullParameter(attrParam, "attr");
        // The expression only works on an AnnulusBox; any other box throws ClassCastException.
        AnnulusBox annulusBox = (AnnulusBox) box;
        // The sum is doubled in double precision and then narrowed to float: radius 40 and
        // thickness 5 give 90.
        return Float.valueOf((float) ((((Number) annulusBox.radius.evaluate(parserState)).doubleValue() + ((Number) annulusBox.thickness.evaluate(parserState)).doubleValue()) * 2));
    }
}
