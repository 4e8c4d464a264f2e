package com.calreren.sdk.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Fixed-point text of a float, as JavaScript's Number.toFixed gives it.
 */
public final class FloatFormatter {
    private FloatFormatter() {
    }

    /** The value with exactly `decimals` digits after the point, rounded half up. */
    public static String format(float value, int decimals) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        return new BigDecimal(Float.toString(value)).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }
}
