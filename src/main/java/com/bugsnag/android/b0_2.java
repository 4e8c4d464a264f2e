package com.bugsnag.android;

import java.util.Base64;

/**
 * The SDK's value coercions (any value to a string or a number) and its base64 codec. The name is
 * the one its callers use; it is the project's own helper, not a Bugsnag API.
 */
public final class b0_2 implements com.calreren.sdk.infra.ErrorTracker {
    /** The shared instance that callers pass as the coercion to use. */
    public static final b0_2 n = new b0_2();

    /** The error tracker the logger holds. */
    public static final b0_2 d = n;

    /** The value as a boolean: a Boolean as it is, a number when not 0, text "true" or "1"; else false. */
    public static Boolean E(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0.0;
        }
        if (value instanceof CharSequence) {
            String text = value.toString().trim();
            return text.equalsIgnoreCase("true") || text.equals("1");
        }
        return false;
    }

    /** A number in its plain form: a whole Double or Float becomes a Long, other numbers stay. */
    public static Number R(Number value) {
        if ((value instanceof Double || value instanceof Float) && !Double.isInfinite(value.doubleValue())
                && value.doubleValue() == Math.rint(value.doubleValue())) {
            return value.longValue();
        }
        return value;
    }

    /** Encodes bytes as base64 text. */
    public static String B(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    /** The value as money: a Money as it is, else null. */
    public final com.calreren.sdk.util.Money G(Object value) {
        return value instanceof com.calreren.sdk.util.Money ? (com.calreren.sdk.util.Money) value : null;
    }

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
