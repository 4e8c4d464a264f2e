package com.calreren.sdk.util;

/**
 * The style for a bare number, with no currency or unit.
 */
public final class PlainStyle implements NumberStyle {
    public static final PlainStyle INSTANCE = new PlainStyle();

    private PlainStyle() {
    }

    @Override
    public String toString() {
        return "PlainStyle";
    }
}
