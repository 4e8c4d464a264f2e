package com.bugsnag.android;

import com.calreren.sdk.util.CurrencyParser;
import com.calreren.sdk.util.Distance;
import com.calreren.sdk.util.DistanceUnitParser;
import com.calreren.sdk.util.JGODistanceUnit;
import com.calreren.sdk.util.Money;

import java.util.Base64;

/**
 * The SDK's value coercions (any value to a string or a number), its base64 codec and, as the
 * JGOTimeSource AppContainer hands out, its clock. The name is the one its callers use; it is the
 * project's own helper, not a Bugsnag API.
 */
public final class b0_2 implements com.calreren.sdk.infra.ErrorTracker, com.calreren.sdk.infra.JGOTimeSource {
    /** The shared instance that callers pass as the coercion to use. */
    public static final b0_2 n = new b0_2();

    /** The error tracker the logger holds. */
    public static final b0_2 d = n;

    /** The log engine that the Oasis scanner hands to Kable's logging settings. */
    public static final Object s = com.juul.kable.logs.SystemLogEngine.INSTANCE;

    /** An NFC record as NfcTagFlow reads it off a tag: its type name format and payload (null in the helper). */
    public final com.calreren.sdk.JGONFCTypeNameFormat format;
    public final byte[] payload;

    public b0_2() {
        this(null, null);
    }

    public b0_2(com.calreren.sdk.JGONFCTypeNameFormat format, byte[] payload) {
        this.format = format;
        this.payload = payload;
    }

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

    /** The value as a float; null where it is not a number. */
    public static Float J(Object value) {
        Number number = N(value);
        return number == null ? null : Float.valueOf(number.floatValue());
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
    /** The value as a Boolean: a Boolean, "true"/"false" in any case, or a number (non-zero); else null. */
    public static Boolean F(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof CharSequence) {
            return kotlin.text.StringsKt.toBooleanStrictOrNull(value.toString().trim().toLowerCase(java.util.Locale.ROOT));
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0.0;
        }
        return null;
    }

    /** The value as a Double, as N reads it; else null. */
    public static Double I(Object value) {
        Number number = N(value);
        return number == null ? null : Double.valueOf(number.doubleValue());
    }

    /** The value as text, as Q(n, value) gives it. */
    public static String Q(Object value) {
        return Q(n, value);
    }

    /** The value as a list, where it is one; else null. */
    public static java.util.List L(Object value) {
        return value instanceof java.util.List ? (java.util.List) value : null;
    }

    /** The value's elements as a sequence: a sequence, an Iterable (a Map is none) or an array; else null. */
    public static kotlin.sequences.Sequence P(Object value) {
        if (value instanceof kotlin.sequences.Sequence) {
            return (kotlin.sequences.Sequence) value;
        }
        if (value instanceof Iterable) {
            return ((Iterable) value)::iterator;
        }
        if (value instanceof Object[]) {
            return kotlin.collections.ArraysKt.asIterable((Object[]) value)::iterator;
        }
        return null;
    }

    /** Options given as a map, or as the text of a JSON object; else null. */
    public static java.util.Map M(Object value) {
        if (value instanceof java.util.Map) {
            return (java.util.Map) value;
        }
        kotlinx.serialization.json.JsonElement element = value instanceof String ? com.calreren.sdk.parsers.JsonParser.parse((String) value) : null;
        return element instanceof kotlinx.serialization.json.JsonObject ? jsonutil.JsonUtilKt.toPlainMap((kotlinx.serialization.json.JsonObject) element) : null;
    }

    /** The value as a geographic point, where it is one; else null. */
    public static com.calreren.sdk.geometry.JGOPoint O(Object value) {
        return value instanceof com.calreren.sdk.geometry.JGOPoint ? (com.calreren.sdk.geometry.JGOPoint) value : null;
    }

    /** The value as Money: Money, or text such as "12.50 USD"; else null. */
    public final Money G(Object value) {
        if (value instanceof Money) {
            return (Money) value;
        }
        kotlin.text.MatchResult match = value instanceof CharSequence ? Money.MONEY_PATTERN.matchEntire((CharSequence) value) : null;
        Double amount = match == null ? null : kotlin.text.StringsKt.toDoubleOrNull(match.getGroupValues().get(1));
        return amount == null ? null : new Money(amount, CurrencyParser.fromCode(match.getGroupValues().get(2)));
    }

    /** The value as a Distance: a Distance, or text such as "5 km" or "3mi"; else null. */
    public final Distance H(Object value) {
        if (value instanceof Distance) {
            return (Distance) value;
        }
        kotlin.text.MatchResult match = value instanceof CharSequence ? Distance.PATTERN.matchEntire((CharSequence) value) : null;
        Double amount = match == null ? null : kotlin.text.StringsKt.toDoubleOrNull(match.getGroupValues().get(1));
        JGODistanceUnit unit = match == null ? null : DistanceUnitParser.parse(match.getGroupValues().get(2));
        return amount == null || unit == null ? null : new Distance(amount, unit);
    }
}
