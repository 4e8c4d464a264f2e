/*
 * Parse node for an arrow function's head: JsLiteParser gives it the optional parentheses, an
 * IdentifierSequenceContext of names, the arrow token and the ArrowFunctionBodyContext, in order.
 */
package com.calreren.sdk.jslite;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * Parse node of the arrowFunctionParameters rule, built by JsLiteParser.
 */
public class ArrowFunctionParametersContext extends ParserRuleContext {
    public ArrowFunctionParametersContext() {
    }

    public ArrowFunctionParametersContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return JsLiteParser.RULE_arrowFunctionParameters;
    }
}
