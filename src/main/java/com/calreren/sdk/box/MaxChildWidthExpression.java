/*
 * Computes a width as the largest extentX among the children that pass MaxChildExtentXEvalFilter
 * for the given context. When no child passes, it falls back to the unsigned float type's default
 * value.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.AttributeTypes;
import com.calreren.sdk.box.params.AttributeValueType;
import com.calreren.sdk.box.params.BoxParamExpression;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.box.params.NodeAttributeValueType;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

public final class MaxChildWidthExpression implements BoxParamExpression {
    public static final MaxChildWidthExpression INSTANCE = new MaxChildWidthExpression();

    @Override
    public AttributeType getType() {
        return AttributeTypes.INSTANCE;
    }

    @Override
    public Object evaluate(ObservableNode box, NodeAttribute attr, ParserState context) {
        // The box is cast to JGOBox before the null check, so another node type throws
        // ClassCastException.
        JGOBox jGOBox = (JGOBox) box;
        Preconditions2.checkNotNull(jGOBox, "box");
        Preconditions2.checkNotNull(attr, "attr");
        kotlin.sequences.Sequence children = kotlin.sequences.SequencesKt.filter(jGOBox.getChildrenFor(context), new MaxChildExtentXEvalFilter(context));
        java.util.Iterator iterator = children.iterator();
        Float max;
        // Example: filtered children with extentX values of 40, 120 and 80 give 120. Each extent
        // is evaluated in the same context.
        if (!iterator.hasNext()) {
            max = null;
        } else {
            float current = ((Number) ((JGOBox) iterator.next()).spacing.extentX.evaluate(context)).floatValue();
            while (iterator.hasNext()) {
                current = Math.max(current, ((Number) ((JGOBox) iterator.next()).spacing.extentX.evaluate(context)).floatValue());
            }
            max = current;
        }
        float width;
        if (max != null) {
            width = max;
        } else {
            // If no filtered child exists, max stays null and the width becomes the unsigned float
            // type's default value instead.
            AttributeValueType.Companion.getClass();
            width = ((Number) NodeAttributeValueType.unsignedFloatType.defaultValue()).floatValue();
        }
        return width;
    }
}
