package com.calreren.sdk.jslite;

import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.ui.Preconditions2;

/**
 * Turns an attribute's JsLite text into a parsed expression that can be evaluated. The text of an
 * expression attribute starts with '^', which is dropped here; a syntax error is reported as a
 * content error and gives null. Identifiers and members are looked up through lookup (a
 * JGOJsLookupChain), operators apply the value rules.
 */
public final class JGOExpressionParser {
    public final JGOLogger logger;
    public final JsResolver lookup;
    public final ValueOperations operators;

    public JGOExpressionParser(JGOLogger logger, JsResolver lookup, ValueOperations operators) {
        Preconditions2.checkNotNullParameter(logger, "logger");
        Preconditions2.checkNotNullParameter(lookup, "lookup");
        Preconditions2.checkNotNullParameter(operators, "operators");
        this.logger = logger;
        this.lookup = lookup;
        this.operators = operators;
    }

    public JGOParsedExpression parse(String text) {
        Preconditions2.checkNotNullParameter(text, "text");
        String source = text.startsWith("^") ? text.substring(1) : text;
        try {
            return new JGOParsedExpression(this, source, new JsLiteParser(source).parse());
        } catch (IllegalArgumentException e) {
            logger.reportContentError(e);
            return null;
        }
    }
}
