package com.calreren.sdk.jslite;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * Parse node of the singleExpression rule, built by JsLiteParser.
 */
public class SingleExpressionContext extends ParserRuleContext {
    public SingleExpressionContext() {
    }

    public SingleExpressionContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return JsLiteParser.RULE_singleExpression;
    }
}
