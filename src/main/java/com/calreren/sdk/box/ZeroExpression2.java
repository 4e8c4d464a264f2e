/*
 * Supplies a constant 0.0f for any box, typed as StartParamType.INSTANCE.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.BoxParamExpression;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.box.params.StartParamType;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

public final class ZeroExpression2 implements BoxParamExpression {
    public static final ZeroExpression2 INSTANCE = new ZeroExpression2();

    @Override
    public AttributeType getType() {
        return StartParamType.INSTANCE;
    }

    @Override
    public Object evaluate(ObservableNode box, NodeAttribute attr, ParserState context) {
        // The cast to JGOBox comes before the null check, so another node type throws
        // ClassCastException. attr must be non-null.
        Preconditions2.checkNotNull((JGOBox) box, "box");
        Preconditions2.checkNotNull(attr, "attr");
        return Float.valueOf(0.0f);
    }
}
