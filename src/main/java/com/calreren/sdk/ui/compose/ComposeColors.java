package com.calreren.sdk.ui.compose;

import com.calreren.sdk.util.HexColor;

/**
 * A HexColor as the compiled modifiers take a Compose colour: sRGB, packed as ARGB in the upper
 * 32 bits.
 */
public final class ComposeColors {
    private ComposeColors() {
    }

    public static long toComposeColor(HexColor color) {
        long argb = ((long) color.getAlpha() << 24) | (color.getRed() << 16) | (color.getGreen() << 8) | color.getBlue();
        return argb << 32;
    }
}
