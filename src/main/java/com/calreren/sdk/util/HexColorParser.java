package com.calreren.sdk.util;

public final class HexColorParser {
    /**
     * Parse a string into a {@link HexColor}, return null if the string is
     * invalid. "transparent" (in any case) yields {@link HexColor#TRANSPARENT}.
     */
    public static HexColor parse(String str) {
        if (str != null) {
            try {
                // A valid hex code always wins. "transparent" is only checked after the
                // constructor rejects the string.
                HexColor color = new HexColor(str);
                return color;
            } catch (IllegalArgumentException e) {
                if (kotlin.text.StringsKt.equals("transparent", str, true)) {
                    return HexColor.TRANSPARENT;
                }
            }
        }

        return null;
    }
}
