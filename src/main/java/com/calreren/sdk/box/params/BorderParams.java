/*
 * Builds the eight border attributes of a box from its model spec: a width and a color for each of
 * the four sides. Widths use the unsigned float type and colors use defaultBorderColor. Each
 * attribute is bound to its own key on the source box. getAttribute maps those eight keys back to
 * the stored attributes and returns null for any other key.
 */
package com.calreren.sdk.box.params;

import com.calreren.sdk.box.AttributeProvider2;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.network.models.JGOBoxModel;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.ColorUtils;
import v7.BoxProperty;

public final class BorderParams implements AttributeProvider2 {
    public static final BorderParams$Companion Companion = new BorderParams$Companion();
    /**
     * All four color sides use this default, the default foreground color.
     */
    public static final TransformAttribute defaultBorderColor = com.google.android.gms.wearable.internal.h0_2.c.o(ColorUtils.defaultForeground.hexCode);
    /**
     * Border widths, one per side, all typed as unsigned floats.
     */
    public final NodeAttribute left;
    public final NodeAttribute top;
    public final NodeAttribute right;
    public final NodeAttribute bottom;
    /**
     * Border colors, one per side, all typed by defaultBorderColor.
     */
    public final NodeAttribute colorLeft;
    public final NodeAttribute colorTop;
    public final NodeAttribute colorRight;
    public final NodeAttribute colorBottom;

    /**
     * Both arguments are required. Each field pairs one spec property with its matching border key
     * on sourceBox.
     */
    public BorderParams(JGOBox sourceBox, JGOBoxModel spec) {
        Preconditions2.requireNotNull(sourceBox, "sourceBox");
        Preconditions2.requireNotNull(spec, "spec");
        JGONodeAttributeKey jGONodeAttributeKey = JGONodeAttributeKey.BOX_BORDER_LEFT;
        AttributeValueType unsignedFloatType = NodeAttributeValueType.unsignedFloatType;
        // The left width goes through the static createAttrParam helper without an explicit
        // default, while the other three sides pass the type's default value to createParam.
        this.left = JGOBox.createAttrParam(sourceBox, spec.getBorderLeft(), jGONodeAttributeKey, unsignedFloatType);
        JGONodeAttributeKey jGONodeAttributeKey2 = JGONodeAttributeKey.BOX_BORDER_TOP;
        // The type's default is requested once per side and passed as that side's fallback value.
        Object topDefault = unsignedFloatType.defaultValue();
        this.top = sourceBox.createParam(spec.getBorderTop(), jGONodeAttributeKey2, unsignedFloatType, topDefault);
        JGONodeAttributeKey jGONodeAttributeKey3 = JGONodeAttributeKey.BOX_BORDER_RIGHT;
        Object rightDefault = unsignedFloatType.defaultValue();
        this.right = sourceBox.createParam(spec.getBorderRight(), jGONodeAttributeKey3, unsignedFloatType, rightDefault);
        JGONodeAttributeKey jGONodeAttributeKey4 = JGONodeAttributeKey.BOX_BORDER_BOTTOM;
        Object bottomDefault = unsignedFloatType.defaultValue();
        this.bottom = sourceBox.createParam(spec.getBorderBottom(), jGONodeAttributeKey4, unsignedFloatType, bottomDefault);
        JGONodeAttributeKey jGONodeAttributeKey5 = JGONodeAttributeKey.BOX_BORDER_COLOR_LEFT;
        BoxProperty r1 = spec.getBorderColorLeft();
        // The same color type backs all four color sides, so they share one default.
        TransformAttribute attributeValueType = defaultBorderColor;
        // As with the left width, the left color uses the static helper and the other color sides
        // pass an explicit default.
        this.colorLeft = JGOBox.createAttrParam(sourceBox, r1, jGONodeAttributeKey5, attributeValueType);
        JGONodeAttributeKey jGONodeAttributeKey6 = JGONodeAttributeKey.BOX_BORDER_COLOR_TOP;
        Object colorTopDefault = attributeValueType.defaultValue();
        this.colorTop = sourceBox.createParam(spec.getBorderColorTop(), jGONodeAttributeKey6, attributeValueType, colorTopDefault);
        JGONodeAttributeKey jGONodeAttributeKey7 = JGONodeAttributeKey.BOX_BORDER_COLOR_RIGHT;
        Object colorRightDefault = attributeValueType.defaultValue();
        this.colorRight = sourceBox.createParam(spec.getBorderColorRight(), jGONodeAttributeKey7, attributeValueType, colorRightDefault);
        JGONodeAttributeKey jGONodeAttributeKey8 = JGONodeAttributeKey.BOX_BORDER_COLOR_BOTTOM;
        Object colorBottomDefault = attributeValueType.defaultValue();
        this.colorBottom = sourceBox.createParam(spec.getBorderColorBottom(), jGONodeAttributeKey8, attributeValueType, colorBottomDefault);
    }

    /**
     * Only the eight border keys resolve, so callers must expect null for any other key.
     */
    @Override
    public final NodeAttribute getAttribute(JGONodeAttributeKey attrKey) {
        // This check runs before the switch, because switching on a null enum would throw.
        Preconditions2.requireNotNull(attrKey, "attrKey");
        switch (attrKey) {
            case BOX_BORDER_BOTTOM:
                return this.bottom;
            case BOX_BORDER_RIGHT:
                return this.right;
            case BOX_BORDER_LEFT:
                return this.left;
            case BOX_BORDER_TOP:
                return this.top;
            case BOX_BORDER_COLOR_BOTTOM:
                return this.colorBottom;
            case BOX_BORDER_COLOR_RIGHT:
                return this.colorRight;
            case BOX_BORDER_COLOR_LEFT:
                return this.colorLeft;
            case BOX_BORDER_COLOR_TOP:
                return this.colorTop;
            default:
                return null;
        }
    }
}
