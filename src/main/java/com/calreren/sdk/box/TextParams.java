/*
 * Value holder for the resolved text and styling of a text box. Two instances are equal only when
 * all eight fields match. The hash and text form follow the same field order as equals.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.ResolvedFontParams;
import com.calreren.sdk.util.HexColor;
import java.util.Objects;

public final class TextParams {
    public final String text;
    public final boolean isHtml;
    public final ResolvedFontParams font;
    public final TextBoxNode.TextAlign align;
    public final TextBoxNode.TextDecoration decoration;
    public final double letterSpacing;
    public final double lineHeight;
    public final HexColor color;

    public TextParams(String text, boolean isHtml, ResolvedFontParams font, TextBoxNode.TextAlign align,
            TextBoxNode.TextDecoration decoration, double letterSpacing, double lineHeight, HexColor color) {
        this.text = text;
        this.isHtml = isHtml;
        this.font = font;
        this.align = align;
        this.decoration = decoration;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.color = color;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextParams)) {
            return false;
        }
        TextParams other = (TextParams) o;
        if (!Objects.equals(text, other.text)) {
            return false;
        }
        if (isHtml != other.isHtml) {
            return false;
        }
        if (!Objects.equals(font, other.font)) {
            return false;
        }
        if (align != other.align) {
            return false;
        }
        if (decoration != other.decoration) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with the bit-based hash below.
        if (Double.compare(letterSpacing, other.letterSpacing) != 0) {
            return false;
        }
        if (Double.compare(lineHeight, other.lineHeight) != 0) {
            return false;
        }
        if (!Objects.equals(color, other.color)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as result * 31 + hash. The boolean contributes 1231 or 1237, as
        // Boolean.hashCode does.
        int result = (text.hashCode() * 31 + (isHtml ? 1231 : 1237)) * 31;
        result = (font.hashCode() + result) * 31;
        result = (align.hashCode() + result) * 31;
        result = (decoration.hashCode() + result) * 31;
        // The doubles are hashed from their raw bits, with the high and low halves XORed as
        // Double.hashCode does, so equal values per Double.compare hash alike.
        long letterSpacingBits = Double.doubleToLongBits(letterSpacing);
        long lineHeightBits = Double.doubleToLongBits(lineHeight);
        // The color hash is added last and is not multiplied, so it enters the sum as is.
        return color.hashCode() + ((result + (int) (letterSpacingBits ^ letterSpacingBits >>> 32)) * 31
                + (int) (lineHeightBits ^ lineHeightBits >>> 32)) * 31;
    }

    @Override
    public final String toString() {
        return "TextParams(text=" + text + ", isHtml=" + isHtml + ", font=" + font + ", align=" + align
                + ", decoration=" + decoration + ", letterSpacing=" + letterSpacing + ", lineHeight=" + lineHeight
                + ", color=" + color + ")";
    }
}
