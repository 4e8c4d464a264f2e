/*
 * Gives tests one way to run JsLite text: eval parses with JGOExpressionParser and evaluates
 * against ParserState.EMPTY, resolving names through GlobalLookup and through a resolver over the
 * caller's map. The container is held in a static field and started on the first parse or eval, so
 * later calls in the same JVM reuse it. Failing text is tested through error(), which returns the
 * thrown message.
 */
package com.calreren.sdk.jslite;

import com.calreren.sdk.TestSdk;
import com.calreren.sdk.infra.AppContainer;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.parsers.ParserState;

import java.util.Map;

/**
 * Evaluates JsLite text through the entry point, with GlobalLookup and the given globals, over the
 * formatter, converter and locale settings of the SDK's container (made once, under Robolectric).
 */
final class JsLite {
    static final JGOLogger LOGGER = new JGOLogger(null, null);
    private static AppContainer sdk;

    static Object eval(String text) {
        return eval(text, false, Map.of());
    }

    static Object eval(String text, Map<String, ?> globals) {
        return eval(text, false, globals);
    }

    /** The message of what evaluating the text throws (non-strict mode). */
    static String error(String text, Map<String, ?> globals) {
        try {
            eval(text, false, globals);
        } catch (RuntimeException e) {
            return e.getMessage();
        }
        // Reaching this line means evaluation returned normally, which counts as a test failure.
        throw new AssertionError(text + " did not fail");
    }

    static JGOParsedExpression parse(String text, JGOLogger logger) {
        if (sdk == null) {
            sdk = TestSdk.start();
        }
        return new JGOExpressionParser(logger, new JGOJsLookupChain(), new ValueOperations(sdk.platformFormatter, sdk.valueConverter, sdk.localeSettings)).parse(text);
    }

    static Object eval(String text, boolean strict, Map<String, ?> globals) {
        JsResolver testGlobals = new JsResolver() {
            public Object lookup(Object target, String token, ParserState context) {
                // This resolver answers no member lookups; it throws for every one.
                throw JGOJsLookupError.IDENTIFIER_NOT_FOUND;
            }

            public Object lookupRoot(ParserState context, String token) {
                // containsKey, not a null check, tells an absent name apart from one mapped to
                // null.
                if (!globals.containsKey(token)) {
                    throw JGOJsLookupError.IDENTIFIER_NOT_FOUND;
                }
                return globals.get(token);
            }
        };
        if (sdk == null) {
            sdk = TestSdk.start();
        }
        JsResolver lookup = new JGOJsLookupChain(new GlobalLookup(sdk.platformFormatter, sdk.localeSettings), testGlobals);
        ValueOperations operators = new ValueOperations(sdk.platformFormatter, sdk.valueConverter, sdk.localeSettings);
        return new JGOExpressionParser(LOGGER, lookup, operators).parse(text).evaluate(ParserState.EMPTY, null, strict);
    }
}
