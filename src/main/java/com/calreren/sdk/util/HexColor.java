/*
 * Holds an immutable color as its validated hex text, #RRGGBB or #RRGGBBAA. Channel accessors
 * reparse the relevant two-digit slice on every call instead of caching numbers. Alpha defaults to
 * fully opaque for six-digit codes, and withAlpha builds a new eight-digit color from the same RGB
 * prefix. Equality and hashing follow the exact string, so "#ff0000" and "#FF0000" are unequal.
 */
package com.calreren.sdk.util;

import com.calreren.sdk.ui.Preconditions2;

public final class HexColor {
    public static final HexColorParser Companion = new HexColorParser();
    public final String hexCode;
    public static final HexColor TRANSPARENT;
    public static final HexColor BLACK;
    public static final HexColor WHITE;
    public static final HexColor BLUE;

    public final int getRed() {
        // The offsets rely on the leading '#' that the constructor enforces: red is at characters
        // 1–2, green at 3–4, blue at 5–6 and alpha at 7–8.
        String red = this.hexCode.substring(1, 3);
        BleServiceProvider.checkRadix(16);
        return Integer.parseInt(red, 16);
    }

    public final int getGreen() {
        String green = this.hexCode.substring(3, 5);
        BleServiceProvider.checkRadix(16);
        return Integer.parseInt(green, 16);
    }

    public final int getBlue() {
        String blue = this.hexCode.substring(5, 7);
        BleServiceProvider.checkRadix(16);
        return Integer.parseInt(blue, 16);
    }

    public final int getAlpha() {
        int alpha;
        // Only the nine-character form carries alpha, so seven-character codes report 255.
        if (this.hexCode.length() == 9) {
            String alphaHex = this.hexCode.substring(7, 9);
            BleServiceProvider.checkRadix(16);
            alpha = Integer.parseInt(alphaHex, 16);
        } else {
            alpha = 255;
        }

        return alpha;
    }

    public final float getLightness() {
        int r = this.getRed();
        int g = this.getGreen();
        int b = this.getBlue();
        float max = Math.max(Math.max(r, g), b);
        float scale = 255;
        // Computes HSL lightness as the mean of the largest and smallest channel on a 0–1 scale.
        // For example, #FF0000 gives (1 + 0) / 2 = 0.5.
        return (Math.min(Math.min(r, g), b) / scale + max / scale) / 2;
    }

    public final HexColor withAlpha(double opacity) {
        StringBuilder builder = new StringBuilder();
        // Keeps only "#RRGGBB", which drops any existing alpha before the new one is appended.
        String rgb = this.hexCode.substring(0, 7);
        builder.append(rgb);
        // Opacity is scaled by 255 and truncated, then clamped. So 0.5 gives 127 ("7f"), and
        // values outside 0–1 saturate at 0 or 255.
        int alpha = (int)(opacity * (double)255);
        alpha = Math.max(alpha, 0);
        alpha = Math.min(alpha, 255);
        BleServiceProvider.checkRadix(16);
        String alphaHex = Integer.toString(alpha, 16);
        // Padding keeps two digits, so 10 becomes "0a". The digits come out lowercase.
        builder.append(kotlin.text.StringsKt.padStart(alphaHex, 2, '0'));
        return new HexColor(builder.toString());
    }

    @Override
    public String toString() {
        return this.hexCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HexColor)) {
            return false;
        } else {
            HexColor that = (HexColor)other;
            return Preconditions2.areEqual(this.hexCode, that.hexCode);
        }
    }

    @Override
    public int hashCode() {
        return this.hexCode.hashCode();
    }

    public HexColor(String hexCode) {
        super();
        Preconditions2.checkNotNullParameter(hexCode, "hexCode");
        this.hexCode = hexCode;
        boolean valid;
        // Requires a leading '#', a length of 7 or 9, and that the remaining 6 or 8 characters
        // parse as a base-16 long. Eight hex digits always fit in a long.
        if (!kotlin.text.StringsKt.isBlank(hexCode)
                && hexCode.charAt(0) == '#'
                && (hexCode.length() == 7 || hexCode.length() == 9)) {
            String digits = hexCode.substring(1);
            valid = kotlin.text.StringsKt.toLongOrNull(digits, 16) != null;
        } else {
            valid = false;
        }

        if (!valid) {
            throw new IllegalArgumentException("Hex color code must be in #RRGGBB or #RRGGBBAA format".toString());
        }
    }

    static {
        // TRANSPARENT is the only constant with an alpha pair, so BLACK, WHITE and BLUE report
        // alpha 255.
        TRANSPARENT = new HexColor("#00000000");
        BLACK = new HexColor("#000000");
        WHITE = new HexColor("#FFFFFF");
        BLUE = new HexColor("#0000FF");
    }
}
