package com.calreren.sdk.jslite;

import com.calreren.sdk.parsers.ParserState;

import kotlin.jvm.functions.Function2;

/**
 * The members of the global `Math` object: max, min, round, floor and ceil. Any other name is not
 * found.
 */
public final class JGOJsMathLookup$getObjectFromRoot$1 implements Function2<ParserState, String, Object> {
    public static final JGOJsMathLookup$getObjectFromRoot$1 INSTANCE = new JGOJsMathLookup$getObjectFromRoot$1();

    @Override
    public Object invoke(ParserState context, String token) {
        switch (token) {
            case "max":
                return JsBuiltinFunction.MAX;
            case "min":
                return JsBuiltinFunction.MIN;
            case "round":
                return JsBuiltinFunction.ROUND;
            case "floor":
                return JsBuiltinFunction.FLOOR;
            case "ceil":
                return JsBuiltinFunction.CEIL;
            default:
                throw JGOJsLookupError.IDENTIFIER_NOT_FOUND;
        }
    }
}
