/*
 * Base parse node of an object literal's property entries. It only reports the propertyAssignment
 * rule index, and entry kinds such as PropertyExpressionAssignmentContext extend it.
 */
package com.calreren.sdk.jslite;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * Parse node of the propertyAssignment rule, built by JsLiteParser.
 */
public class PropertyAssignmentContext extends ParserRuleContext {
    public PropertyAssignmentContext() {
    }

    public PropertyAssignmentContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return JsLiteParser.RULE_propertyAssignment;
    }
}
