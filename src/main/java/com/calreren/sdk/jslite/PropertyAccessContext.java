/*
 * Parse node of the propertyAccess rule. It reports that rule's index and gives the receiver as
 * its first SingleExpressionContext child.
 */
package com.calreren.sdk.jslite;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * Parse node of the propertyAccess rule, built by JsLiteParser.
 */
public class PropertyAccessContext extends ParserRuleContext {
    public PropertyAccessContext() {
    }

    public PropertyAccessContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return JsLiteParser.RULE_propertyAccess;
    }

    /** The receiver: the expression before the dot. */
    public final SingleExpressionContext singleExpression2() {
        return getRuleContext(SingleExpressionContext.class, 0);
    }

    @Override
    public <T> T accept(org.antlr.v4.runtime.tree.ParseTreeVisitor<? extends T> visitor) {
        // Only a JsLiteVisitor has the visitPropertyAccess hook, which by default walks the
        // children. Any other visitor walks them directly.
        if (visitor instanceof JsLiteVisitor) {
            return (T) ((JsLiteVisitor) visitor).visitPropertyAccess(this);
        }
        return visitor.visitChildren(this);
    }
}
