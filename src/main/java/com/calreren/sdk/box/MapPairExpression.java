/*
 * Singleton expression whose value is the map half of a flex layout. It reads a FlexBox's inner
 * width and height, runs calculateFlexLayout with them and returns the second element of the
 * result.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.AttributeTypes;
import com.calreren.sdk.box.params.BoxParamExpression;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.box.params.SpacingAttributes;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

import java.util.Map;

public final class MapPairExpression implements BoxParamExpression {
    public static final MapPairExpression INSTANCE = new MapPairExpression();

    @Override
    public final AttributeType getType() {
        return AttributeTypes.INSTANCE;
    }

    @Override
    public final Object evaluate(ObservableNode node, NodeAttribute attr, ParserState context) {
        // The node must be a FlexBox; any other node type fails this cast before the null checks
        // run.
        FlexBox flexBox = (FlexBox) node;
        Preconditions2.checkNotNull(flexBox, "box");
        Preconditions2.checkNotNull(attr, "attr");
        SpacingAttributes spacing = flexBox.spacing;
        Float innerWidth = (Float) spacing.innerWidth.evaluate(context);
        Float innerHeight = (Float) spacing.innerHeight.evaluate(context);
        // The fourth argument is null, and the first element of the returned pair is dropped.
        return (Map) flexBox.calculateFlexLayout(innerWidth, innerHeight, context, null).getSecond();
    }
}
