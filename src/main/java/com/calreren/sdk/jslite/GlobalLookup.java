/*
 * Resolves script names for built-in values. lookupRoot maps global names such as Number,
 * parseInt, Distance or Currency to shared builtin functions or new quantity functions. lookup
 * maps a method name on a Number, Money or Distance receiver to a function object bound to that
 * receiver. Both pass this instance into the format and quantity functions they create, and that
 * is how those functions reach the held localization and locale settings. Any unmatched name or
 * receiver ends in IDENTIFIER_NOT_FOUND, which rethrow lets escape unchanged.
 */
package com.calreren.sdk.jslite;

import com.calreren.sdk.infra.HostProvider;
import com.calreren.sdk.infra.JGOLocaleSettings;
import com.calreren.sdk.infra.JGOLocalization;
import com.calreren.sdk.infra.PlatformFormatter;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.util.Distance;
import com.calreren.sdk.util.Money;

import java.util.List;

public final class GlobalLookup implements JsResolver {
    public final JGOLocalization localization;
    public final HostProvider localeSettings;

    public GlobalLookup(PlatformFormatter infra, JGOLocaleSettings clock) {
        this.localization = infra;
        this.localeSettings = clock;
    }

    /**
     * Only a lower bound is checked. Three arguments pass, while one argument fails with "Expected
     * 2 arguments, but got 1".
     */
    public static final void requireTwoArguments(GlobalLookup lookup, List list) {
        if (list.size() < 2) {
            String message = new StringBuilder("Expected 2 arguments, but got ").append(list.size()).toString();
            throw new IllegalArgumentException(message);
        }
    }

    @Override
    public final Object lookup(Object sender, String token, ParserState context) {
        try {
            // Number is tested first and accepts just three names. Any other name, for example
            // "toPrecision", fails.
            if (sender instanceof Number) {
                Number number = (Number) sender;
                switch (token) {
                    case "toLocaleString":
                        return new JsFormatFunction(this, number, 2);
                    case "toString":
                        return new JsNumberFunction(number, 0);
                    case "toFixed":
                        return new JsNumberFunction(number, 1);
                    default:
                        JGOJsLookupError.Companion.getClass();
                        throw JGOJsLookupError.IDENTIFIER_NOT_FOUND;
                }
            }
            // A Money receiver answers only toLocaleString, with its own integer code for the
            // format function.
            if (sender instanceof Money) {
                if (!"toLocaleString".equals(token)) {
                    JGOJsLookupError.Companion.getClass();
                    throw JGOJsLookupError.IDENTIFIER_NOT_FOUND;
                }
                return new JsFormatFunction(this, (Money) sender, 0);
            }
            // Anything that is not a Number, Money or Distance fails here, and that includes a
            // null sender.
            if (!(sender instanceof Distance)) {
                JGOJsLookupError.Companion.getClass();
                throw JGOJsLookupError.IDENTIFIER_NOT_FOUND;
            }
            if (!"toLocaleString".equals(token)) {
                JGOJsLookupError.Companion.getClass();
                throw JGOJsLookupError.IDENTIFIER_NOT_FOUND;
            }
            return new JsFormatFunction(this, (Distance) sender, 1);
        } catch (Throwable thrown) {
            // The caught throwable is thrown again as it is, so a JGOJsLookupError reaches the
            // caller as itself and is not wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object lookupRoot(ParserState context, String name) throws JGOJsLookupError {
        // Root names are compared case-sensitively, so "number" fails where "Number" succeeds.
        switch (name) {
            case "Number":
                return JsBuiltinFunction.TO_NUMBER;
            case "parseFloat":
                return JsBuiltinFunction.PARSE_FLOAT;
            case "Distance":
                return new JsQuantityFunction(this, 0);
            // Both spellings produce the same quantity function with code 1. Each call creates a
            // new instance.
            case "currency":
            case "Currency":
                return new JsQuantityFunction(this, 1);
            case "parseInt":
                return JsBuiltinFunction.PARSE_INT;
            case "Boolean":
                return JsBuiltinFunction.TO_BOOLEAN;
            default:
                JGOJsLookupError.Companion.getClass();
                throw JGOJsLookupError.IDENTIFIER_NOT_FOUND;
        }
    }

    // Lookup errors are checked, but getMember cannot declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave a method that has no throws
        // clause. The RuntimeException return type exists only so callers can write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
