package com.calreren.sdk.jslite;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * Parse node of the elementList rule, built by JsLiteParser.
 */
public class ElementListContext extends ParserRuleContext {
    public ElementListContext() {
    }

    public ElementListContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return JsLiteParser.RULE_elementList;
    }
}
