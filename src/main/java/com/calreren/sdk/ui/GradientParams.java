/*
 * Builds the values a linear gradient needs from a LinearGradientBox: start and end colours with
 * opacity applied, and a direction. All work happens in the constructor; the fields stay fixed
 * afterwards. Equality and hashing cover all three fields.
 */
package com.calreren.sdk.ui;

import com.calreren.sdk.box.JGOGradientBox$Angle;
import com.calreren.sdk.box.LinearGradientBox;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.util.ColorUtils;
import com.calreren.sdk.util.HexColor;
import com.calreren.sdk.util.HexColorParser;

import java.util.Locale;

public final class GradientParams {
    public final HexColor startColor;
    public final HexColor endColor;
    public final JGOGradientBox$Angle angle;

    public GradientParams(LinearGradientBox box) {
        Preconditions2.checkNotNull(box, "box");
        // Both colour attributes are evaluated against ParserState.EMPTY instead of a
        // caller-supplied state.
        ParserState state = ParserState.EMPTY;

        // Each color's own alpha is scaled by its opacity attribute
        NodeAttribute startAttribute = box.startColor;
        HexColor parsedStart = HexColorParser.parse((String) startAttribute.evaluate(state));
        // An unparsable or null colour string falls back to the default start colour.
        HexColor baseStart = parsedStart == null ? ColorUtils.DEFAULT_START_COLOR : parsedStart;
        HexColor parsedStartAgain = HexColorParser.parse((String) startAttribute.evaluate(state));
        // The alpha comes from a second parse of the same attribute, with the same default
        // fallback, so it matches baseStart's alpha.
        double startAlpha = (parsedStartAgain == null ? ColorUtils.DEFAULT_START_COLOR : parsedStartAgain).getAlpha();
        double maxAlpha = 255;
        // The final alpha is opacity times alpha/255. For example, alpha 255 with opacity 0.4
        // gives 0.4, and alpha 128 with opacity 0.5 gives about 0.251.
        HexColor start = baseStart.withAlpha(((Number) box.startOpacity.evaluateIfNeeded()).doubleValue() * (startAlpha / maxAlpha));

        NodeAttribute endAttribute = box.endColor;
        HexColor parsedEnd = HexColorParser.parse((String) endAttribute.evaluate(state));
        HexColor baseEnd = parsedEnd == null ? ColorUtils.DEFAULT_END_COLOR : parsedEnd;
        HexColor parsedEndAgain = HexColorParser.parse((String) endAttribute.evaluate(state));
        // Same scheme for the end colour, except the alpha/255 fraction is computed first. For
        // example, alpha 51 gives 0.2, and with opacity 1.0 the result is 0.2.
        double endAlphaFraction = (parsedEndAgain == null ? ColorUtils.DEFAULT_END_COLOR : parsedEndAgain).getAlpha() / maxAlpha;
        HexColor end = baseEnd.withAlpha(((Number) box.endOpacity.evaluateIfNeeded()).doubleValue() * endAlphaFraction);

        String angleText = (String) box.angle.evaluateIfNeeded();
        String lowered;
        if (angleText != null) {
            // Locale.ROOT lowercasing lets "UP", "Up" and "up" match the same case regardless of
            // device locale.
            lowered = angleText.toLowerCase(Locale.ROOT);
        } else {
            lowered = null;
        }
        JGOGradientBox$Angle gradientAngle;
        if (lowered != null) {
            switch (lowered) {
                case "ltrasc":
                    gradientAngle = JGOGradientBox$Angle.GRADIENT_ANGLE_BOTTOMLEFT_TOPRIGHT;
                    break;
                case "rtlasc":
                    gradientAngle = JGOGradientBox$Angle.GRADIENT_ANGLE_BOTTOMRIGHT_TOP_LEFT;
                    break;
                case "up":
                    gradientAngle = JGOGradientBox$Angle.GRADIENT_ANGLE_UP;
                    break;
                // "end" and "right" both map to RIGHT, and "start" and "left" both map to LEFT, so
                // no right-to-left mirroring is applied here.
                case "end":
                    gradientAngle = JGOGradientBox$Angle.GRADIENT_ANGLE_RIGHT;
                    break;
                case "down":
                    gradientAngle = JGOGradientBox$Angle.GRADIENT_ANGLE_DOWN;
                    break;
                case "left":
                    gradientAngle = JGOGradientBox$Angle.GRADIENT_ANGLE_LEFT;
                    break;
                case "right":
                    gradientAngle = JGOGradientBox$Angle.GRADIENT_ANGLE_RIGHT;
                    break;
                case "start":
                    gradientAngle = JGOGradientBox$Angle.GRADIENT_ANGLE_LEFT;
                    break;
                case "ltrdesc":
                    gradientAngle = JGOGradientBox$Angle.GRADIENT_ANGLE_TOPLEFT_BOTTOMRIGHT;
                    break;
                case "rtldesc":
                    gradientAngle = JGOGradientBox$Angle.GRADIENT_ANGLE_TOPRIGHT_BOTTOMLEFT;
                    break;
                default:
                    // Any unrecognised text, such as "diagonal", falls back to DOWN, the same as a
                    // null angle.
                    gradientAngle = JGOGradientBox$Angle.GRADIENT_ANGLE_DOWN;
                    break;
            }
        } else {
            gradientAngle = JGOGradientBox$Angle.GRADIENT_ANGLE_DOWN;
        }
        this.startColor = start;
        this.endColor = end;
        this.angle = gradientAngle;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GradientParams)) {
            return false;
        }
        GradientParams other = (GradientParams) o;
        if (!Preconditions2.areEqual(startColor, other.startColor)) {
            return false;
        }
        if (!Preconditions2.areEqual(endColor, other.endColor)) {
            return false;
        }
        return angle == other.angle;
    }

    @Override
    public final int hashCode() {
        // Colours are hashed by value and the angle by its own hashCode, which matches equals
        // comparing the angle by reference.
        int result = startColor.hashCode() * 31;
        result = (endColor.hashCode() + result) * 31;
        return angle.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "JGOGradientParameters(startColor=" + startColor + ", endColor=" + endColor + ", gradientAngle=" + angle + ")";
    }
}
