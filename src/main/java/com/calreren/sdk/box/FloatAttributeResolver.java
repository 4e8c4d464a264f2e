package com.calreren.sdk.box;

import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.AttributeTypes;
import com.calreren.sdk.box.params.BoxParamExpression;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.parsers.ParserState;

/**
 * Float expression for a text attribute. The node passed in must be a TextBoxNode.
 */
public final class FloatAttributeResolver implements BoxParamExpression {
    public static final FloatAttributeResolver INSTANCE = new FloatAttributeResolver();

    @Override
    public final AttributeType getType() {
        return AttributeTypes.Float;
    }

    // Measures the text when the box sizes itself, otherwise returns the stored value.
    @Override
    public final Object evaluate(ObservableNode node, NodeAttribute attr, ParserState context) {
        TextBoxNode box = (TextBoxNode) node;
        Float value;
        if (box.isAutoSized(context)) {
            // The font scale is read first, so the width follows it. Width is then measured
            // against the space computed from the parent.
            box.params.scene.getContext().rootLayoutSpec.readFontScale(context);
            TextParams state = box.buildTextState(context);
            value = box.measureText(state, JGOBox$Companion.measureWidth(box.parent, context, box)).width;
        } else {
            value = (Float) attr.getValue();
        }
        return value;
    }
}
