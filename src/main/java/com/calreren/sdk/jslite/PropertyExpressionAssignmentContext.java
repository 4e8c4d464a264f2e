package com.calreren.sdk.jslite;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * An object literal's `name: expression` entry, built by JsLiteParser.
 */
public class PropertyExpressionAssignmentContext extends PropertyAssignmentContext {
    public PropertyExpressionAssignmentContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }
}
