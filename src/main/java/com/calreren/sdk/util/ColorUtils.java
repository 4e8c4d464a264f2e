package com.calreren.sdk.util;

/**
 * The colours the SDK falls back to.
 */
public final class ColorUtils {
    public static final HexColor BLACK = HexColor.BLACK;
    public static final HexColor WHITE = HexColor.WHITE;
    public static final HexColor TRANSPARENT = HexColor.TRANSPARENT;
    public static final HexColor CLEAR = HexColor.TRANSPARENT;
    /** A box has no background until its style gives one. */
    public static final HexColor defaultBackground = HexColor.TRANSPARENT;
    public static final HexColor defaultForeground = HexColor.BLACK;
    /** The foreground over an image box, whose background colour is unknown. */
    public static final HexColor defaultColor = HexColor.BLACK;
    /** The foreground that contrasts with a light gradient. */
    public static final HexColor DEFAULT_START = HexColor.BLACK;
    /** The foreground that contrasts with a dark gradient. */
    public static final HexColor DEFAULT_END = HexColor.WHITE;
    /** A gradient's start and end colours when its own colour doesn't parse (the spec's defaults). */
    public static final HexColor DEFAULT_START_COLOR = HexColor.WHITE;
    public static final HexColor DEFAULT_END_COLOR = HexColor.BLACK;
    /** The navigation bar colour of a Custom Tab with a light toolbar. */
    public static final HexColor lightSchemeColor = HexColor.WHITE;
    /** The navigation bar colour of a Custom Tab with a dark toolbar. */
    public static final HexColor darkSchemeColor = HexColor.BLACK;

    private ColorUtils() {
    }
}
