/*
 * Shared, stateless expression that yields a float attribute for a ReplicatorBox: the second
 * element of the pair that ReplicatorScrolling.findFirstVisibleItemAndOffset returns.
 */
package com.calreren.sdk.box;

import kotlin.Pair;

import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.AttributeTypes;
import com.calreren.sdk.box.params.BoxParamExpression;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

public final class PairFloatResolver implements BoxParamExpression {
    public static final PairFloatResolver INSTANCE = new PairFloatResolver();

    @Override
    public final AttributeType getType() {
        return AttributeTypes.INSTANCE;
    }

    @Override
    public final Object evaluate(ObservableNode observableNode, NodeAttribute nodeAttribute, ParserState parserState) {
        // The node must be a ReplicatorBox; any other type throws ClassCastException here.
        ReplicatorBox replicatorBox = (ReplicatorBox) observableNode;
        Preconditions2.checkParameter(replicatorBox, "box");
        Preconditions2.checkParameter(nodeAttribute, "attr");
        Pair findFirstVisibleItemAndOffset = ReplicatorScrolling.findFirstVisibleItemAndOffset(ReplicatorBox.Companion, replicatorBox, parserState);
        // A null pair falls back to 0.0f. Otherwise the pair's second element, whatever Number
        // type it holds, is narrowed to float.
        return findFirstVisibleItemAndOffset != null ? ((Number) findFirstVisibleItemAndOffset.getSecond()).floatValue() : 0.0f;
    }
}
