/*
 * Parse node for an arrow function's body: JsLiteParser attaches it under
 * ArrowFunctionParametersContext, with the body expression as its only child.
 */
package com.calreren.sdk.jslite;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * Parse node of the arrowFunctionBody rule, built by JsLiteParser.
 */
public class ArrowFunctionBodyContext extends ParserRuleContext {
    public ArrowFunctionBodyContext() {
    }

    public ArrowFunctionBodyContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return JsLiteParser.RULE_arrowFunctionBody;
    }
}
