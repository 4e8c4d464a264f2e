package com.calreren.sdk.jslite;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * Parse node of the identifierName rule, built by JsLiteParser.
 */
public class IdentifierNameContext extends ParserRuleContext {
    public IdentifierNameContext() {
    }

    public IdentifierNameContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return JsLiteParser.RULE_identifierName;
    }
}
