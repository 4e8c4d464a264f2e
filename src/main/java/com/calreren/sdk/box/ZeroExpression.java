/*
 * Singleton expression whose value is always the Float 0, typed as TopParamType.INSTANCE.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.BoxParamExpression;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.box.params.TopParamType;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

public final class ZeroExpression implements BoxParamExpression {
    public static final ZeroExpression INSTANCE = new ZeroExpression();

    @Override
    public final AttributeType getType() {
        return TopParamType.INSTANCE;
    }

    @Override
    public final Object evaluate(ObservableNode box, NodeAttribute attr, ParserState context) {
        // The node is still cast to JGOBox and checked, so a node of another type throws even
        // though the result never depends on it.
        JGOBox javaBox = (JGOBox) box;
        Preconditions2.checkNotNull(javaBox, "box");
        Preconditions2.checkNotNull(attr, "attr");
        return Float.valueOf(0.0f);
    }
}
