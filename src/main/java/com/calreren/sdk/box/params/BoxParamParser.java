/*
 * Turns a box attribute's raw string into a typed parameter value, or null when the string means
 * nothing for that attribute. parseValue tries a percentage first for keys that allow one. It then
 * matches the string, ignoring case, against a fixed set of keywords, and each keyword is accepted
 * only for certain attribute keys; "proportional" is also limited to LOTTIE or IMAGE boxes. Any
 * other non-empty string that starts with '^' yields the caret marker for every key. hasValue runs
 * the same parse with the BOX type and reports whether anything came back.
 */
package com.calreren.sdk.box.params;

public final class BoxParamParser {
    /**
     * Because BOX is neither LOTTIE nor IMAGE, "proportional" never counts as a value here, even
     * on width or height.
     */
    public static boolean hasValue(String string, JGONodeAttributeKey nodeAttr) {
        return parseValue(string, nodeAttr, JGOBoxType.BOX) != null;
    }

    /**
     * Order matters: the percentage check runs before the null/empty check and the keyword chain,
     * so "^50%" on a percent key gives a FloatParamType rather than the caret marker, while the
     * same string on any other key falls to the last branch and gives CaretParamType.
     */
    public static AttributeType parseValue(String string, JGONodeAttributeKey observableKey, JGOBoxType boxType) {
        // The keys whose values a factory makes expressions of accept a percentage value such as "50%".
        boolean acceptsPercent;
        switch (observableKey) {
            case BOX_BOUNDS_INTRINSIC_LEFT:
            case BOX_BOUNDS_INTRINSIC_TOP:
            case BOX_BOUNDS_INTRINSIC_WIDTH:
            case BOX_BOUNDS_INTRINSIC_HEIGHT:
            case BOX_PADDING_LEFT:
            case BOX_PADDING_TOP:
            case BOX_PADDING_RIGHT:
            case BOX_PADDING_BOTTOM:
            case GRADIENTBOX_START_X:
            case GRADIENTBOX_START_Y:
            case GRADIENTBOX_RADIUS:
                acceptsPercent = true;
                break;
            default:
                acceptsPercent = false;
                break;
        }
        // When the percentage parse fails, for example on "abc" or "50", the code falls through to
        // the keyword checks instead of returning.
        if (acceptsPercent) {
            FloatParamType percent = parseFloat(string);
            if (percent != null) {
                return percent;
            }
        }

        // A null string reaches here because parseFloat returns null for it; an empty string is
        // rejected here, before charAt(0) below could throw.
        if (string == null || string.isEmpty()) {
            return null;
        }

        // A matched keyword on a key that does not take it returns null at once and never reaches
        // the caret branch, so "auto" on a padding key is rejected.
        if (kotlin.text.StringsKt.equals(string, "auto", true)) {
            if (observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_WIDTH
                    || observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_HEIGHT
                    || observableKey == JGONodeAttributeKey.FLEXBOX_CHILD_ATTR_ALIGN_SELF) {
                return AutoParamType.INSTANCE;
            }
            return null;
        } else if (kotlin.text.StringsKt.equals(string, "proportional", true)) {
            switch (boxType) {
                case LOTTIE:
                case IMAGE:
                    if (observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_WIDTH
                            || observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_HEIGHT) {
                        return ProportionalParamType.INSTANCE;
                    }
                    return null;
                default:
                    return null;
            }
        } else if (kotlin.text.StringsKt.equals(string, "grow", true)) {
            if (observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_WIDTH
                    || observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_HEIGHT) {
                return GrowParamType.INSTANCE;
            }
            return null;
        } else if (kotlin.text.StringsKt.equals(string, "all", true)) {
            if (observableKey == JGONodeAttributeKey.REPLICATORBOX_COLUMN_SPAN
                    || observableKey == JGONodeAttributeKey.REPLICATORBOX_ROW_SPAN) {
                return AllParamType.INSTANCE;
            }
            return null;
        } else if (kotlin.text.StringsKt.equals(string, "start", true) || kotlin.text.StringsKt.equals(string, "left", true)) {
            if (observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_LEFT
                    || observableKey == JGONodeAttributeKey.GRADIENTBOX_START_X) {
                return StartParamType.INSTANCE;
            }
            return null;
        } else if (kotlin.text.StringsKt.equals(string, "center", true)) {
            if (observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_LEFT
                    || observableKey == JGONodeAttributeKey.GRADIENTBOX_START_X) {
                return CenterParamType.INSTANCE;
            }
            return null;
        } else if (kotlin.text.StringsKt.equals(string, "end", true) || kotlin.text.StringsKt.equals(string, "right", true)) {
            if (observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_LEFT
                    || observableKey == JGONodeAttributeKey.GRADIENTBOX_START_X) {
                return EndParamType.INSTANCE;
            }
            return null;
        } else if (kotlin.text.StringsKt.equals(string, "top", true)) {
            if (observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_TOP
                    || observableKey == JGONodeAttributeKey.GRADIENTBOX_START_Y) {
                return TopParamType.INSTANCE;
            }
            return null;
        } else if (kotlin.text.StringsKt.equals(string, "middle", true)) {
            if (observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_TOP
                    || observableKey == JGONodeAttributeKey.GRADIENTBOX_START_Y) {
                return MiddleParamType.INSTANCE;
            }
            return null;
        } else if (kotlin.text.StringsKt.equals(string, "bottom", true)) {
            if (observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_TOP
                    || observableKey == JGONodeAttributeKey.GRADIENTBOX_START_Y) {
                return BottomParamType.INSTANCE;
            }
            return null;
        } else if (kotlin.text.StringsKt.equals(string, "farthest-corner", true)) {
            if (observableKey == JGONodeAttributeKey.GRADIENTBOX_RADIUS) {
                return FarthestCornerParamType.INSTANCE;
            }
            return null;
        } else if (kotlin.text.StringsKt.equals(string, "farthest-side", true)) {
            if (observableKey == JGONodeAttributeKey.GRADIENTBOX_RADIUS) {
                return FarthestSideParamType.INSTANCE;
            }
            return null;
        } else if (kotlin.text.StringsKt.equals(string, "closest-corner", true)) {
            if (observableKey == JGONodeAttributeKey.GRADIENTBOX_RADIUS) {
                return ClosestCornerParamType.INSTANCE;
            }
            return null;
        } else if (kotlin.text.StringsKt.equals(string, "closest-side", true)) {
            if (observableKey == JGONodeAttributeKey.GRADIENTBOX_RADIUS) {
                return ClosestSideParamType.INSTANCE;
            }
            return null;
        } else {
            // Reached only after every keyword failed to match; the key is not consulted, so "^x"
            // on any key returns the caret marker.
            if (string.charAt(0) == '^') {
                return CaretParamType.INSTANCE;
            }
            return null;
        }
    }

    /** Parses a percentage such as "50%" (an optional leading '^' is ignored). */
    private static FloatParamType parseFloat(String string) {
        String stripped = StringParamUtils.stripCaret(string);
        // A null input stays null after stripCaret and ends parsing here; the '%' must be the very
        // last character, so "50% " with a trailing space fails.
        if (stripped == null || stripped.isEmpty() || !kotlin.text.StringsKt.endsWith(stripped, '%', false)) {
            return null;
        }
        int length = stripped.length();
        // Rejects a lone "%", which has no digits before the sign.
        if (length < 2) {
            return null;
        }
        // Spaces around the number are allowed: "^ 12.5 %" strips to " 12.5 %", the part before
        // '%' trims to "12.5", and the result wraps 12.5f.
        String number = kotlin.text.StringsKt.trim(stripped.substring(0, length - 1)).toString();
        Float value;
        try {
            // toFloatOrNull screens the text first so Float.parseFloat sees only parsable input,
            // and the catch keeps a NumberFormatException from escaping.
            if (kotlin.text.StringsKt.toFloatOrNull(number) != null) {
                value = Float.parseFloat(number);
            } else {
                value = null;
            }
        } catch (NumberFormatException e) {
            value = null;
        }
        if (value == null) {
            return null;
        }
        // The number is kept as written, so "50%" yields 50.0f, not 0.5f.
        return new FloatParamType(value.floatValue());
    }
}
