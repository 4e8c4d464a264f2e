package com.calreren.sdk.jslite;

import kotlin.jvm.functions.Function0;

/** The ternary's `else` branch (its third expression), evaluated only when chosen. */
public final class JGOJSLiteVisitor$visitTernaryExpression$2 implements Function0<Object> {
    private final ExpressionVisitor visitor;
    private final TernaryExpressionContext ctx;

    public JGOJSLiteVisitor$visitTernaryExpression$2(ExpressionVisitor visitor, TernaryExpressionContext ctx) {
        this.visitor = visitor;
        this.ctx = ctx;
    }

    @Override
    public Object invoke() {
        return visitor.visit(ctx.getRuleContext(SingleExpressionContext.class, 2));
    }
}
