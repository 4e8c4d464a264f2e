package com.calreren.sdk.util;

/**
 * The plain decimal number style, with no currency or unit.
 */
public final class DecimalStyle implements NumberStyle {
    public static final DecimalStyle INSTANCE = new DecimalStyle();

    private DecimalStyle() {
    }

    @Override
    public String toString() {
        return "DecimalStyle";
    }
}
