/*
 * Holds the visual style attributes of one box: opacity, elevation, blur, and the background,
 * foreground and overlay colors. The static block builds shared value types, and the constructor
 * turns the box spec's values into NodeAttribute objects bound to the box and to their
 * JGONodeAttributeKey. getAttribute lets callers find these attributes by key. resolveFgColor and
 * resolveBgColor evaluate the color strings and climb to the parent box's style when a value says
 * "inherited".
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.JGONodeAttributeKey;

public final class BoxStyle implements AttributeProvider2 {
    public static final AppResources Companion = new AppResources();
    public static final com.calreren.sdk.box.params.AttributeValueType OPACITY;
    public static final com.calreren.sdk.box.params.AttributeValueType ELEVATION;
    public static final com.calreren.sdk.box.params.CoercedValueType OVERLAY_COLOR;
    public static final com.calreren.sdk.box.params.TransformAttribute BG_COLOR;
    public static final com.calreren.sdk.box.params.TransformAttribute FG_COLOR;

    static {
        // Opacity is typed as a double bounded by min 0.0 and max 1.0, with 1.0 passed as the
        // third argument.
        com.calreren.sdk.box.params.NodeAttributeValueType valueType = com.calreren.sdk.box.params.AttributeValueType.Companion;
        Double min = 0.0;
        Double max = 1.0;
        valueType.getClass();
        OPACITY = com.calreren.sdk.box.params.NodeAttributeValueType
                .doubleWithinRange(min, max,
                                   1.0);
        // Elevation is typed as a float bounded by 0.0 and 24.0.
        ELEVATION = com.calreren.sdk.box.params.NodeAttributeValueType
                .floatWithinRange(0.0f, 24.0f);
        com.calreren.sdk.util.HexColor.Companion.getClass();
        com.calreren.sdk.util.HexColor black = com.calreren.sdk.util.HexColor.BLACK;
        // The coercion passes a value through only when it is already a HexColor, so any other
        // input, such as a color string, becomes null. Black is given as the first argument.
        OVERLAY_COLOR = new com.calreren.sdk.box.params.CoercedValueType(black,
                                                                       value -> value instanceof com.calreren.sdk.util.HexColor ? value : null
        );
        com.google.android.gms.wearable.internal.h0_2 labelFactory = com.google.android.gms.wearable.internal.h0_2.c;
        // Background starts from the hex code of ColorUtils.defaultBackground. Foreground is built
        // from the literal "inherited", the same word that resolveFgColor checks before it walks
        // up to the parent.
        BG_COLOR = labelFactory.o(com.calreren.sdk.util.ColorUtils.defaultBackground.hexCode);
        FG_COLOR = labelFactory.o("inherited");
    }

    public final com.calreren.sdk.box.params.NodeAttribute opacity;
    public final com.calreren.sdk.box.params.NodeAttribute elevation;
    public final com.calreren.sdk.box.params.NodeAttribute blur;
    public final com.calreren.sdk.box.params.NodeAttribute bgColor;
    public final com.calreren.sdk.box.params.NodeAttribute fgColor;
    public final com.calreren.sdk.box.params.NodeAttribute overlayColor;
    /**
     * Each attribute is bound to box and to its key, and its value comes from the matching getter
     * on spec, except overlayColor, for which no spec getter is read.
     */
    public BoxStyle(JGOBox box, com.calreren.sdk.network.models.JGOBoxModel spec) {
        com.calreren.sdk.ui.Preconditions2.checkNotNullParameter(box,
                                           "box");
        com.calreren.sdk.ui.Preconditions2.checkNotNullParameter(spec, "spec");
        JGONodeAttributeKey opacityKey = JGONodeAttributeKey.BOX_OPACITY;
        com.calreren.sdk.box.params.AttributeValueType opacityType = OPACITY;
        this.opacity =
                JGOBox.createAttrParam(box,
                                           spec.getOpacity(),
                                           opacityKey,
                                           opacityType);
        JGONodeAttributeKey elevationKey = JGONodeAttributeKey.BOX_ELEVATION;
        com.calreren.sdk.box.params.AttributeValueType elevationType = ELEVATION;
        elevation =
                JGOBox.createAttrParam(box,
                                           spec.getElevation(),
                                           elevationKey,
                                           elevationType);
        JGONodeAttributeKey blurKey = JGONodeAttributeKey.BOX_BLUR;
        com.calreren.sdk.box.params.AttributeValueType.Companion.getClass();
        com.calreren.sdk.box.params.AttributeValueType
                blurType = com.calreren.sdk.box.params.NodeAttributeValueType.doubleType;
        Double defaultBlur = 0.0;
        // Blur is built with box.createParam and an explicit default of 0.0, and its type is the
        // plain doubleType rather than a ranged one like opacity and elevation.
        this.blur =
                box.createParam(
                                           spec.getBlur(),
                                           blurKey,
                                           blurType,
                                           defaultBlur
                );
        JGONodeAttributeKey bgColorKey = JGONodeAttributeKey.BOX_BG_COLOR;
        com.calreren.sdk.box.params.TransformAttribute bgColorType = BG_COLOR;
        this.bgColor =
                JGOBox.createAttrParam(box,
                                           spec.getBgColor(),
                                           bgColorKey,
                                           bgColorType);
        JGONodeAttributeKey fgColorKey = JGONodeAttributeKey.BOX_FG_COLOR;
        com.calreren.sdk.box.params.TransformAttribute fgColorType = FG_COLOR;
        this.fgColor =
                JGOBox.createAttrParam(box,
                                           spec.getFgColor(),
                                           fgColorKey,
                                           fgColorType);
        JGONodeAttributeKey overlayColorKey = JGONodeAttributeKey.BOX_OVERLAY_COLOR;
        InheritedStyleParam inheritedStyle = InheritedStyleParam.instance;
        // overlayColor takes its value source from InheritedStyleParam.instance and its starting
        // value from OVERLAY_COLOR.defaultValue().
        this.overlayColor =
                new com.calreren.sdk.box.params.NodeAttribute(box,
                                           overlayColorKey,
                                           OVERLAY_COLOR,
                                           inheritedStyle,
                                           OVERLAY_COLOR.defaultValue()
                );
    }

    /**
     * Returns the attribute for each of the six style keys, and null for every other key,
     * including other box keys.
     */
    @Override
    public final com.calreren.sdk.box.params.NodeAttribute getAttribute(JGONodeAttributeKey attrKey) {
        com.calreren.sdk.ui.Preconditions2.checkNotNullParameter(attrKey,
                                           "attrKey");
        switch (attrKey) {
            case BOX_OPACITY:
                return this.opacity;
            case BOX_ELEVATION:
                return this.elevation;
            case BOX_BLUR:
                return this.blur;
            case BOX_BG_COLOR:
                return this.bgColor;
            case BOX_FG_COLOR:
                return this.fgColor;
            case BOX_OVERLAY_COLOR:
                return this.overlayColor;
            default:
                return null;
        }
    }

    /**
     * Evaluates the foreground string. The match on "inherited" ignores case, so "INHERITED" also
     * inherits, and inheritance recurses through each parent that is a JGOBox with a style in
     * layout. Example: a box and its parent both say "inherited" and the grandparent is not a
     * JGOBox, so the recursion ends with null and resolveFgColorOrDefault returns
     * ColorUtils.defaultForeground. Any other string goes to HexColorParser.parse.
     */
    public final com.calreren.sdk.util.HexColor resolveFgColor(com.calreren.sdk.parsers.ParserState context) {
        com.calreren.sdk.ui.Preconditions2.checkNotNullParameter(context, "context");
        com.calreren.sdk.box.params.NodeAttribute fgColor = this.fgColor;
        String value = (String) fgColor.evaluate(context);
        if (kotlin.text.StringsKt.equals(value,
                                                                             "inherited",
                                                                             true)) {
            // The parent is taken from the attribute's own node, which is the box given to the
            // constructor.
            BoxParent parent = ((JGOBox) fgColor.getNode()).parent;
            JGOBox parentBox = null;
            boolean isBox = parent instanceof JGOBox;
            if (isBox) {
                parentBox = (JGOBox) parent;
            }
            if (parentBox != null) {
                BoxStyle style = parentBox.layout;
                if (style != null) {
                    return style.resolveFgColor(context);
                }
            }
            // Null here means no color was found up the chain, either because the parent is not a
            // JGOBox or because it has no style.
            return null;
        }

        com.calreren.sdk.util.HexColor.Companion.getClass();
        return com.calreren.sdk.util.HexColorParser.parse(
                value);
    }

    /**
     * Same lookup as resolveFgColor, but for the background attribute, recursing into the parent
     * style's resolveBgColor. It has no fallback-to-default method of its own.
     */
    public final com.calreren.sdk.util.HexColor resolveBgColor(com.calreren.sdk.parsers.ParserState context) {
        com.calreren.sdk.ui.Preconditions2.checkNotNullParameter(context, "context");
        com.calreren.sdk.box.params.NodeAttribute bgColor = this.bgColor;
        String value = (String) bgColor.evaluate(context);
        if (kotlin.text.StringsKt.equals(value,
                                                                             "inherited",
                                                                             true)) {
            BoxParent parent = ((JGOBox) bgColor.getNode()).parent;
            JGOBox parentBox = null;
            boolean isBox = parent instanceof JGOBox;
            if (isBox) {
                parentBox = (JGOBox) parent;
            }
            if (parentBox != null) {
                BoxStyle style = parentBox.layout;
                if (style != null) {
                    return style.resolveBgColor(context);
                }
            }
            return null;
        }

        com.calreren.sdk.util.HexColor.Companion.getClass();
        return com.calreren.sdk.util.HexColorParser.parse(
                value);
    }

    /**
     * Any null is replaced with ColorUtils.defaultForeground, whether it comes from a broken
     * parent chain or from HexColorParser.parse.
     */
    public final com.calreren.sdk.util.HexColor resolveFgColorOrDefault(com.calreren.sdk.parsers.ParserState context) {
        com.calreren.sdk.ui.Preconditions2.checkNotNullParameter(context, "context");
        com.calreren.sdk.util.HexColor result = resolveFgColor(context);
        if (result == null) {
            return com.calreren.sdk.util.ColorUtils.defaultForeground;
        }
        return result;
    }
}
