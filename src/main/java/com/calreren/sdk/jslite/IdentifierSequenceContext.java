/*
 * Parse node holding an arrow function's parameter names: JsLiteParser fills it with identifier
 * tokens and the commas between them, and leaves it empty for ().
 */
package com.calreren.sdk.jslite;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * Parse node of the identifierSequence rule, built by JsLiteParser.
 */
public class IdentifierSequenceContext extends ParserRuleContext {
    public IdentifierSequenceContext() {
    }

    public IdentifierSequenceContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return JsLiteParser.RULE_identifierSequence;
    }
}
