package com.calreren.sdk.jslite;

import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;

/**
 * Base visitor of JsLite parse trees. The nodes decide what they do in their own accept methods;
 * this class gives the hooks that some of them call back, each walking the children by default.
 */
public abstract class JsLiteVisitor extends AbstractParseTreeVisitor<Object> {
    /** `a.b`: the node holds a propertyAccess child. */
    public Object visitMemberDotExpression(SingleExpressionContext ctx) {
        return visitPropertyAccess(ctx.getRuleContext(PropertyAccessContext.class, 0));
    }

    public Object visitPropertyAccess(PropertyAccessContext ctx) {
        return visitChildren(ctx);
    }

    public Number parseNumber(ComputedPropertyNameContext ctx) {
        return (Number) visitChildren(ctx);
    }
}
