/*
 * Rejects a script call that received too few arguments, by throwing an IllegalArgumentException
 * whose message counts what was expected and what arrived.
 */
package com.calreren.sdk.jslite;

import java.util.List;

public final class ArgsValidator {
    public static final ArgsValidator INSTANCE = new ArgsValidator();

    public static void requireArgCount(int minLength, List args) {
        if (args.size() < minLength) {
            // The suffix "s" is added unless minLength is 1, so minLength 2 with no arguments
            // reads "Expected 2 arguments, but got 0".
            String message = androidx.compose.foundation.lazy.layout.o_2.c("Expected ", minLength, " argument")
                    .append(minLength == 1 ? "" : "s").append(", but got ").append(args.size()).toString();
            throw new IllegalArgumentException(message);
        }
    }
}
