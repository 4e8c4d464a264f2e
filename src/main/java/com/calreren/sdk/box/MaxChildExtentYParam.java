/*
 * Computes a box's vertical content extent as the largest extentY among the children that
 * MaxChildExtentYEvalFilter accepts in the given parser state. Every child's extentY is evaluated
 * in that same state. The expression keeps no state of its own, so one shared instance serves all
 * boxes.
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

import java.util.Iterator;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Resolves to the largest vertical extent among the box's children that pass the filter, or the
 * unsigned-float default when none pass.
 */
public final class MaxChildExtentYParam implements BoxParamExpression {
    public static final MaxChildExtentYParam instance = new MaxChildExtentYParam();

    @Override
    public final AttributeType getType() {
        return AttributeTypes.INSTANCE;
    }

    @Override
    public final Object evaluate(ObservableNode node, NodeAttribute attr, ParserState ctx) {
        Float f;
        JGOBox box = (JGOBox) node;
        Preconditions2.checkNotNullParameter(box, "box");
        Preconditions2.checkNotNullParameter(attr, "attr");
        // Children come from getChildrenFor(ctx), so which boxes count can depend on the parser
        // state.
        Sequence children = SequencesKt.filter(box.getChildrenFor(ctx), new MaxChildExtentYEvalFilter(ctx));
        Iterator iterator = children.iterator();
        if (!iterator.hasNext()) {
            f = null;
        } else {
            // The first child seeds the running maximum, so a negative extent still wins when it
            // is the only value.
            float floatValue2 = ((Number) ((JGOBox) iterator.next()).spacing.extentY.evaluate(ctx)).floatValue();
            // Example: accepted children with extents 10, 40 and 25 give 40.0.
            while (iterator.hasNext()) {
                floatValue2 = Math.max(floatValue2, ((Number) ((JGOBox) iterator.next()).spacing.extentY.evaluate(ctx)).floatValue());
            }
            f = Float.valueOf(floatValue2);
        }
        float floatValue;
        if (f != null) {
            floatValue = f.floatValue();
        } else {
            // With no accepted child, the result is the unsigned float type's default rather than
            // null.
            AttributeValueType.Companion.getClass();
            floatValue = ((Number) NodeAttributeValueType.unsignedFloatType.defaultValue()).floatValue();
        }
        return floatValue;
    }
}
