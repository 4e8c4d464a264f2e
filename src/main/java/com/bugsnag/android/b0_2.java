package com.bugsnag.android;

import java.util.Base64;

/**
 * The SDK's value coercions (any value to a string or a number) and its base64 codec. The name is
 * the one its callers use; it is the project's own helper, not a Bugsnag API.
 */
public final class b0_2 {
    /** The shared instance that callers pass as the coercion to use. */
    public static final b0_2 n = new b0_2();

    /** The value as text: null stays null, a whole double prints without ".0". */
    public static String Q(Object coercion, Object value) {
        if (value == null) {
            return null;
        }
        if ((value instanceof Double || value instanceof Float)
                && ((Number) value).doubleValue() == Math.rint(((Number) value).doubleValue())
                && !Double.isInfinite(((Number) value).doubleValue())) {
            return String.valueOf(((Number) value).longValue());
        }
        return value.toString();
    }

    /** The value as a number: a Number as it is, text parsed as a double, else null. */
    public static Number N(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof CharSequence) {
            return kotlin.text.StringsKt.toDoubleOrNull(value.toString().trim());
        }
        return null;
    }

    /** The value as a whole number, truncating a fraction; null where it is not a number. */
    public static Integer K(Object value) {
        Number number = N(value);
        return number == null ? null : Integer.valueOf(number.intValue());
    }

    /** Decodes base64 text. */
    public static byte[] A(String text) {
        return Base64.getDecoder().decode(text);
    }
}
