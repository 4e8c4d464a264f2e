package com.calreren.sdk.jslite;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * Parse node of the propertyList rule, built by JsLiteParser.
 */
public class PropertyListContext extends ParserRuleContext {
    public PropertyListContext() {
    }

    public PropertyListContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return JsLiteParser.RULE_propertyList;
    }
}
