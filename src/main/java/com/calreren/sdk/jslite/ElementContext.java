package com.calreren.sdk.jslite;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * Parse node of the element rule, built by JsLiteParser.
 */
public class ElementContext extends ParserRuleContext {
    public ElementContext() {
    }

    public ElementContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return JsLiteParser.RULE_element;
    }
}
