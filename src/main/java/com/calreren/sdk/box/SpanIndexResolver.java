/*
 * Integer expression on a replicator box that gives the index of the item nearest the start of its
 * visible area.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.AttributeTypes;
import com.calreren.sdk.box.params.BoxParamExpression;
import com.calreren.sdk.box.params.BoxParams;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.parsers.ParserState;

public final class SpanIndexResolver implements BoxParamExpression {
    public static final SpanIndexResolver INSTANCE = new SpanIndexResolver();

    @Override
    public final AttributeType getType() {
        return AttributeTypes.INTEGER;
    }

    // Index of the first visible item, moved to the next one once more than half of it is scrolled past.
    @Override
    public final Object evaluate(ObservableNode box, NodeAttribute attr, ParserState context) {
        // The expression is only usable on ReplicatorBox nodes; any other box makes the cast
        // throw.
        ReplicatorBox replicator = (ReplicatorBox)box;
        Boolean vertical = ReplicatorScrolling.resolveVerticalFlag(replicator, context);
        Integer index;
        // When no scroll direction resolves, the index is 0.
        if(vertical == null) {
            index = 0;
        } else {
            boolean isVertical = vertical;
            int firstItem = ((Number)replicator.firstVisibleItemIndex.evaluate(context)).intValue();
            float offset = ((Number)replicator.firstVisibleItemOffset.evaluate(context)).floatValue();
            JGOBox child = replicator.getChildAt(firstItem);
            if(child != null) {
                BoxParams spacing = child.spacing;
                // The size is taken along the scroll axis: outer height when vertical, outer width
                // otherwise.
                float totalSize = ((Number)(isVertical?spacing.outerHeight:spacing.outerWidth).evaluate(context)).floatValue();
                // With first item 3 of outer height 100, an offset of 60 gives 4, while an offset
                // of 50 stays at 3; with no child at that index the index is unchanged.
                if(offset > totalSize / 2) firstItem++;
            }

            index = firstItem;
        }

        return index;
    }
}
