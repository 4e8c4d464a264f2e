/*
 * Resolves global and member lookups for strings. The String global maps to
 * `JsBuiltinFunction.TO_STRING`. On a String receiver, length yields its Integer length, and each
 * supported method name yields a `StringMethod` bound to that string with the matching kind. Any
 * other name, or a receiver that is not a String, is passed to `throwUnsupportedGlobal` or
 * `throwUnsupportedProperty`. The resolver has no state and is shared through `INSTANCE`.
 */
package com.calreren.sdk.jslite;

import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

/**
 * Implements JS string prototype getters.
 *
 * Some of these are special properties that are not functions.
 */
public final class StringPropertyResolver implements JsResolver {

    public static final StringPropertyResolver INSTANCE = new StringPropertyResolver();

    @Override
    public Object lookupRoot(ParserState context, String token) {
        Preconditions2.checkNotNullParameter(context, "context");
        // Only the exact name String is recognised; every other global is reported as unsupported.
        if (Preconditions2.areEqual(token, "String")) {
            return JsBuiltinFunction.TO_STRING;
        }
        Preconditions2.throwUnsupportedGlobal(token, context);
        return null;
    }

    @Override
    public Object lookup(Object receiver, String token, ParserState context) {
        Preconditions2.checkNotNullParameter(token, "token");
        Preconditions2.checkNotNullParameter(context, "context");

        if (receiver instanceof String) {
            String value = (String) receiver;
            Object result = null;

            // Properties
            if (Preconditions2.areEqual(token, "length")) {
                // Boxes to a non-null Integer, which keeps the method switch below from running.
                result = value.length();
            }

            // Methods
            if (result == null) {
                Preconditions2.checkNotNullParameter(value, "value");
                StringMethod method;
                // Each name binds a new `StringMethod` to this string. The kind numbers must line
                // up with the cases in `StringMethod.call`, where 15 falls to the default case,
                // replaceAll.
                switch (token) {
                    // Both names share kind 0, so substring follows slice's handling of negative
                    // and reversed bounds.
                    case "substring":
                    case "slice":
                      method = new StringMethod(value, 0);
                      break;
                    case "split":
                        method = new StringMethod(value, 1);
                        break;
                    case "toLowerCase":
                        method = new StringMethod(value, 2);
                        break;
                    case "toUpperCase":
                        method = new StringMethod(value, 3);
                        break;
                    case "trim":
                        method = new StringMethod(value, 4);
                        break;
                    case "trimStart":
                        method = new StringMethod(value, 5);
                        break;
                    case "trimEnd":
                        method = new StringMethod(value, 6);
                        break;
                    case "startsWith":
                        method = new StringMethod(value, 7);
                        break;
                    case "endsWith":
                        method = new StringMethod(value, 8);
                        break;
                    case "indexOf":
                        method = new StringMethod(value, 9);
                        break;
                    case "lastIndexOf":
                        method = new StringMethod(value, 10);
                        break;
                    case "includes":
                        method = new StringMethod(value, 11);
                        break;
                    case "padStart":
                        method = new StringMethod(value, 12);
                        break;
                    case "padEnd":
                        method = new StringMethod(value, 13);
                        break;
                    case "replace":
                        method = new StringMethod(value, 14);
                        break;
                    case "replaceAll":
                        method = new StringMethod(value, 15);
                        break;

                    default:
                        // Other names go on to the next resolver.
                        Preconditions2.throwUnsupportedProperty(token, context);
                        method = null;
                        break;
                }

                result = method;
            }

            return result;
        } else {
            // Non-string receivers get no properties here, not even length.
            Preconditions2.throwUnsupportedProperty(token, context);
            return null;
        }
    }
}
