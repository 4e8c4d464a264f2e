package com.calreren.sdk.jslite;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * Parse node of the arguments rule, built by JsLiteParser.
 */
public class ArgumentsContext extends ParserRuleContext {
    public ArgumentsContext() {
    }

    public ArgumentsContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return JsLiteParser.RULE_arguments;
    }
}
