package com.calreren.sdk.jslite;

import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

public final class TernaryExpressionContext extends SingleExpressionContext {
    public TernaryExpressionContext(SingleExpressionContext ctx) {
        copyFrom(ctx);
    }

    /**
     * Only the branch chosen by the condition's truthiness is evaluated, so the other branch's
     * side effects never happen. Visitors other than JsLiteVisitor fall back to visiting all
     * children. The cast assumes every JsLiteVisitor is an ExpressionVisitor.
     */
    @Override
    public final Object accept(ParseTreeVisitor visitor) {
        if (!(visitor instanceof JsLiteVisitor)) {
            return visitor.visitChildren(this);
        }
        ExpressionVisitor jGOJSLiteVisitor = (ExpressionVisitor) ((JsLiteVisitor) visitor);
        final SingleExpressionContext ctx = getRuleContext(SingleExpressionContext.class, 0);
        Object condition = jGOJSLiteVisitor.visit(ctx);
        kotlin.jvm.functions.Function0 whenTrue = () -> jGOJSLiteVisitor.visit(getRuleContext(SingleExpressionContext.class, 1));
        kotlin.jvm.functions.Function0 whenFalse = () -> jGOJSLiteVisitor.visit(getRuleContext(SingleExpressionContext.class, 2));
        JsLiteVisitorDelegate delegate = jGOJSLiteVisitor.delegate;
        return delegate.valueConverter.isTruthy(condition) ? whenTrue.invoke() : whenFalse.invoke();
    }

    /**
     * Both listener hooks are empty, so listeners get no enter or exit callback for this node.
     */
    @Override
    public final void enterRule(ParseTreeListener parseTreeListener) {
    }

    @Override
    public final void exitRule(ParseTreeListener parseTreeListener) {
    }
}
