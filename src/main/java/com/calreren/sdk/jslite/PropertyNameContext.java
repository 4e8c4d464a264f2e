package com.calreren.sdk.jslite;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * Parse node of the propertyName rule, built by JsLiteParser.
 */
public class PropertyNameContext extends ParserRuleContext {
    public PropertyNameContext() {
    }

    public PropertyNameContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return JsLiteParser.RULE_propertyName;
    }
}
