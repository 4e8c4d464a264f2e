package com.calreren.sdk.box.params;

import com.calreren.sdk.box.AttributeProvider2;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.network.models.JGOBoxModel;
import com.calreren.sdk.ui.Preconditions2;

import java.util.Arrays;
import java.util.List;

/**
 * Exposes the four box margins as float attributes read from the box model; attributes holds
 * them in left, top, right, bottom order for the BOX_MARGINS group key.
 */
public final class JGOExtraParams implements AttributeProvider2 {
    public final NodeAttribute left;
    public final NodeAttribute top;
    public final NodeAttribute right;
    public final NodeAttribute bottom;
    public final List<NodeAttribute> attributes;

    public JGOExtraParams(final JGOBox box, final JGOBoxModel spec) {
        Preconditions2.checkNotNull(box, "box");
        Preconditions2.checkNotNull(spec, "spec");
        // One float value type for all four sides, 0 when the model gives none.
        final AttributeValueType floatType = NodeAttributeValueType.floatType;
        this.left = box.createParam(spec.getMarginLeft(), JGONodeAttributeKey.BOX_MARGIN_LEFT, floatType, floatType.defaultValue());
        this.top = box.createParam(spec.getMarginTop(), JGONodeAttributeKey.BOX_MARGIN_TOP, floatType, floatType.defaultValue());
        this.right = box.createParam(spec.getMarginRight(), JGONodeAttributeKey.BOX_MARGIN_RIGHT, floatType, floatType.defaultValue());
        this.bottom = box.createParam(spec.getMarginBottom(), JGONodeAttributeKey.BOX_MARGIN_BOTTOM, floatType, floatType.defaultValue());
        this.attributes = Arrays.asList(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public NodeAttribute getAttribute(final JGONodeAttributeKey attrKey) {
        Preconditions2.checkNotNull(attrKey, "attrKey");
        switch (attrKey) {
            case BOX_MARGIN_LEFT:
                return this.left;
            case BOX_MARGIN_TOP:
                return this.top;
            case BOX_MARGIN_RIGHT:
                return this.right;
            case BOX_MARGIN_BOTTOM:
                return this.bottom;
            default:
                return null;
        }
    }
}
