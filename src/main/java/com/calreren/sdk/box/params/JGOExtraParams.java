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
        // Read like the paddings: one float value type and the same coercion object.
        final AttributeValueType floatType = NodeAttributeValueType.floatType;
        final com.google.android.gms.wearable.internal.g_2 coercion = com.google.android.gms.wearable.internal.g_2.c;
        this.left = com.bugsnag.android.b0_2.w(box, spec.marginLeft, JGONodeAttributeKey.BOX_MARGIN_LEFT, floatType, coercion);
        this.top = com.bugsnag.android.b0_2.w(box, spec.marginTop, JGONodeAttributeKey.BOX_MARGIN_TOP, floatType, coercion);
        this.right = com.bugsnag.android.b0_2.w(box, spec.marginRight, JGONodeAttributeKey.BOX_MARGIN_RIGHT, floatType, coercion);
        this.bottom = com.bugsnag.android.b0_2.w(box, spec.marginBottom, JGONodeAttributeKey.BOX_MARGIN_BOTTOM, floatType, coercion);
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
