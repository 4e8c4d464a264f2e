/*
 * Computes an image box's aspect ratio as natural width divided by natural height, and exposes it
 * as a box parameter expression through one shared instance. Both sizes are read through the
 * parser state each time the expression is evaluated.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.AttributeTypes;
import com.calreren.sdk.box.params.BoxParamExpression;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

public final class AspectRatioAttribute implements BoxParamExpression {
    public static final AspectRatioAttribute INSTANCE = new AspectRatioAttribute();

    @Override
    public final AttributeType getType() {
        return AttributeTypes.INSTANCE;
    }

    @Override
    public final Object evaluate(ObservableNode node, NodeAttribute attr, ParserState parser) {
        // The node must be an ImageBox; any other box type fails here with a ClassCastException.
        ImageBox image = (ImageBox) node;
        Preconditions2.checkNotNullParam(image, "box");
        Preconditions2.checkNotNullParam(attr, "attr");
        ImageBox imageBox = image;
        // Both sizes are cut to whole numbers before the division, so 640 by 480 gives about
        // 1.333. A height of zero or below yields 1.0 instead of dividing.
        int height = ((Number)imageBox.naturalHeightParam.evaluate(parser)).intValue();
        return height > 0 ? (double)((Number)imageBox.naturalWidthParam.evaluate(parser)).intValue() / height : (double)1.0F;
    }
}
