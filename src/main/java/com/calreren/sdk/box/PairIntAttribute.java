/*
 * Singleton integer expression for replicator boxes. It returns the first element of the pair from
 * findFirstVisibleItemAndOffset, or 0 when that returns null, and drops the second element.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.AttributeTypes;
import com.calreren.sdk.box.params.BoxParamExpression;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

import kotlin.Pair;

public final class PairIntAttribute implements BoxParamExpression {
    public static final PairIntAttribute INSTANCE = new PairIntAttribute();

    @Override
    public final AttributeType getType() {
        return AttributeTypes.INSTANCE;
    }

    @Override
    public final Object evaluate(ObservableNode observableNode, NodeAttribute nodeAttribute, ParserState parserState) {
        // The node must be a ReplicatorBox, or this cast throws before the null checks. A null
        // scroll result yields 0, the same as a first element of 0.
        ReplicatorBox replicatorBox = (ReplicatorBox) observableNode;
        Preconditions2.checkNotNull(replicatorBox, "box");
        Preconditions2.checkNotNull(nodeAttribute, "attr");
        Pair pairFindFirstVisibleItemAndOffset = ReplicatorScrolling.findFirstVisibleItemAndOffset(ReplicatorBox.Companion, replicatorBox, parserState);
        return Integer.valueOf(pairFindFirstVisibleItemAndOffset != null ? ((Number) pairFindFirstVisibleItemAndOffset.getFirst()).intValue() : 0);
    }
}
