package com.calreren.sdk.jslite;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * Parse node of the numericLiteral rule, built by JsLiteParser.
 */
public class ComputedPropertyNameContext extends ParserRuleContext {
    public ComputedPropertyNameContext() {
    }

    public ComputedPropertyNameContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return JsLiteParser.RULE_numericLiteral;
    }

    /** A numeric literal (token 40, 41 or 42); its value is the visitor's parseNumber. */
    @Override
    public <T> T accept(org.antlr.v4.runtime.tree.ParseTreeVisitor<? extends T> visitor) {
        if (visitor instanceof JsLiteVisitor) {
            return (T) ((JsLiteVisitor) visitor).parseNumber(this);
        }
        return visitor.visitChildren(this);
    }
}
