package com.calreren.sdk.ui;

/**
 * The size constraint that fills the parent along its axis (a size of 100 % or auto).
 */
public final class DefaultDimension extends Dimension {
    public static final DefaultDimension INSTANCE = new DefaultDimension();

    private DefaultDimension() {
    }

    @Override
    public final String toString() {
        return "Fill";
    }
}
