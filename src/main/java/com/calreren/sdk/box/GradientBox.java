/*
 * Base for gradient boxes. The constructor reads the start and end colors and opacities from the
 * gradient model into attributes, and getAttributeParam returns them by key. getFitBehavior picks
 * one of two fixed colors from the average lightness of the two end colors. Subclasses add their
 * own attributes and fall back to this lookup.
 */
package com.calreren.sdk.box;

import com.google.android.gms.wearable.internal.h0_2;
import com.calreren.sdk.box.params.AttributeValueType;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.box.params.NodeAttributeValueType;
import com.calreren.sdk.network.models.JGOBaseGradientBoxModel;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.ColorUtils;
import com.calreren.sdk.util.HexColor;
import com.calreren.sdk.util.HexColorParser;

public abstract class GradientBox extends JGOBox {
    public final NodeAttribute endColor;
    public final NodeAttribute endOpacity;
    public final NodeAttribute startColor;
    public final NodeAttribute startOpacity;
    /**
     * This value type is shared by both opacity attributes and built from min 0.0, max 1.0 and a
     * third value of 1.0. endOpacity takes its fallback from this type's defaultValue().
     */
    public static final AttributeValueType opacityRange;
    public static final GradientBoxCompanion Companion = new GradientBoxCompanion();

    static {
        NodeAttributeValueType valueTypeCompanion = AttributeValueType.Companion;
        Double min = 0.0;
        Double max = 1.0;
        valueTypeCompanion.getClass();
        opacityRange = NodeAttributeValueType.doubleWithinRange(min, max, Double.valueOf(1.0));
    }

    public GradientBox(BoxParameters boxParameters) {
        super(boxParameters);
        // The spec must be a gradient model, or this cast throws. The colors fall back to
        // "#ffffff" and "#000000". startOpacity is built by createAttrParam with no explicit
        // fallback argument.
        JGOBaseGradientBoxModel jGOBaseGradientBoxModel = (JGOBaseGradientBoxModel) boxParameters.spec;
        this.startColor = createParam(jGOBaseGradientBoxModel.getGradientStartColor(), JGONodeAttributeKey.GRADIENTBOX_START_COLOR, h0_2.c, "#ffffff");
        this.startOpacity = createAttrParam(this, jGOBaseGradientBoxModel.getGradientStartOpacity(), JGONodeAttributeKey.GRADIENTBOX_START_OPACITY, opacityRange);
        this.endColor = createParam(jGOBaseGradientBoxModel.getGradientEndColor(), JGONodeAttributeKey.GRADIENTBOX_END_COLOR, h0_2.c, "#000000");
        this.endOpacity = createParam(jGOBaseGradientBoxModel.getGradientEndOpacity(), JGONodeAttributeKey.GRADIENTBOX_END_OPACITY, opacityRange, opacityRange.defaultValue());
    }

    @Override
    public final boolean shouldAnnounce() {
        return true;
    }

    @Override
    public final HexColor getFitBehavior(ParserState parserState) {
        // Picks a contrasting color from the average lightness of both gradient ends
        HexColor startHex = HexColorParser.parse((String) this.startColor.evaluate(parserState));
        // An unparsable start color counts as DEFAULT_END and an unparsable end color as
        // DEFAULT_START, so the two fallbacks are crossed.
        float startLightness = (startHex == null ? ColorUtils.DEFAULT_END : startHex).getLightness();
        HexColor endHex = HexColorParser.parse((String) this.endColor.evaluate(parserState));
        // With start lightness 0.9 and end lightness 0.3 the average is 0.6, which returns
        // DEFAULT_START. An average of exactly 0.5 returns DEFAULT_END.
        return ((endHex == null ? ColorUtils.DEFAULT_START : endHex).getLightness() + startLightness) / 2 > 0.5 ? ColorUtils.DEFAULT_START : ColorUtils.DEFAULT_END;
    }

    @Override
    public NodeAttribute getAttributeParam(JGONodeAttributeKey jGONodeAttributeKey) {
        // The four gradient keys are answered here and every other key goes to JGOBox.
        Preconditions2.checkNotNull(jGONodeAttributeKey, "attrKey");
        switch (jGONodeAttributeKey) {
            case GRADIENTBOX_START_COLOR:
                return this.startColor;
            case GRADIENTBOX_START_OPACITY:
                return this.startOpacity;
            case GRADIENTBOX_END_COLOR:
                return this.endColor;
            case GRADIENTBOX_END_OPACITY:
                return this.endOpacity;
            default:
                return super.getAttributeParam(jGONodeAttributeKey);
        }
    }
}
