package com.calreren.sdk.jslite;

import com.calreren.sdk.parsers.ParserState;

import java.util.List;

/**
 * A value that a JsLite expression can call: f(a, b) calls it with the evaluated, spread
 * arguments and the state the expression is evaluated in.
 */
public interface JsCallable {
    Object call(ParserState context, List<?> args);

    /** Fails with "Expected n argument(s), but got m" when fewer arguments are given. */
    static void requireArgs(int count, List<?> args) {
        ArgsValidator.requireArgCount(count, args);
    }
}
