/*
 * Converts a bound numeric value to text for scripts in one of three ways chosen by kind. It can
 * print an integer in a radix taken from argument 0, print a float rounded to a number of decimal
 * places taken from argument 0, or convert the value to a string.
 */
package com.calreren.sdk.jslite;

import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.util.CoroutineUtils;
import com.calreren.sdk.util.FloatFormatter;

import java.util.List;

public final class JsNumberFunction implements JsCallable {
    // 0: integer with radix, 1: float with decimal places, otherwise string conversion
    public final int kind;
    public final Object value;

    public JsNumberFunction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object call(ParserState context, List args) {
        com.bugsnag.android.b0_2 coercion = com.bugsnag.android.b0_2.n;
        switch (kind) {
            case 0:
                {
                    Integer radix = com.bugsnag.android.b0_2.K(kotlin.collections.CollectionsKt.getOrNull(args, 0));
                    String s;
                    // When no radix is obtained, the number's own toString is kept, so a Double
                    // 2.5 prints as "2.5". With radix 16, 255 prints as "ff", and longValue drops
                    // any fraction first, so 255.9 also prints as "ff".
                    if (radix == null) {
                        s = ((Number) value).toString();
                    } else {
                        int radixValue = radix;
                        long longValue = ((Number) value).longValue();
                        // Long.toString falls back to radix 10 for any radix outside 2 to 36, so
                        // the radix goes through checkRadix before that call.
                        CoroutineUtils.checkRadix(radixValue);
                        s = Long.toString(longValue, radixValue);
                    }
                    return s;
                }
            case 1:
                {
                    // The value is narrowed to float before formatting, so doubles with more
                    // significant digits than a float can hold lose precision.
                    float floatValue = ((Number) value).floatValue();
                    Integer decimalPlaces = com.bugsnag.android.b0_2.K(kotlin.collections.CollectionsKt.getOrNull(args, 0));
                    // If no decimal place count is obtained, 0 is used.
                    return FloatFormatter.format(floatValue, decimalPlaces != null ? decimalPlaces.intValue() : 0);
                }
            default:
                // String.valueOf turns a null result into the text "null".
                return String.valueOf(com.bugsnag.android.b0_2.Q(coercion, value));
        }
    }
}
