/*
 * Builds the four corner-radius attributes of a box from its model, each typed as a number and
 * tied to its corner key, and serves them by key through getAttribute.
 */
package com.calreren.sdk.box.params;

import com.calreren.sdk.box.AttributeProvider2;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.network.models.JGOBoxModel;

public final class JGORoundedCornerParams implements AttributeProvider2 {
    public final NodeAttribute topLeft;
    public final NodeAttribute topRight;
    public final NodeAttribute bottomLeft;
    public final NodeAttribute bottomRight;

    public JGORoundedCornerParams(JGOBox sourceBox, JGOBoxModel spec) {
        AttributeValueType valueType = NodeAttributeValueType.numberType;
        // Top-left is made by the static JGOBox.createAttrParam with the box passed in and no
        // explicit default. The other three corners call createParam on the box with the number
        // type's default value.
        topLeft = JGOBox.createAttrParam(sourceBox, spec.getRoundedCornerTopLeft(),
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_TOPLEFT, valueType);
        topRight = sourceBox.createParam(spec.getRoundedCornerTopRight(),
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_TOPRIGHT, valueType, valueType.defaultValue());
        bottomLeft = sourceBox.createParam(spec.getRoundedCornerBottomLeft(),
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_BOTTOMLEFT, valueType, valueType.defaultValue());
        bottomRight = sourceBox.createParam(spec.getRoundedCornerBottomRight(),
                JGONodeAttributeKey.BOX_ROUNDED_CORNER_BOTTOMRIGHT, valueType, valueType.defaultValue());
    }

    @Override
    public final NodeAttribute getAttribute(JGONodeAttributeKey attrKey) {
        // Any key other than the four corner keys yields null.
        switch (attrKey) {
            case BOX_ROUNDED_CORNER_TOPLEFT:
                return topLeft;
            case BOX_ROUNDED_CORNER_TOPRIGHT:
                return topRight;
            case BOX_ROUNDED_CORNER_BOTTOMLEFT:
                return bottomLeft;
            case BOX_ROUNDED_CORNER_BOTTOMRIGHT:
                return bottomRight;
            default:
                return null;
        }
    }
}
