package com.calreren.sdk.jslite;

import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

public final class TernaryExpressionContext extends SingleExpressionContext {
    public TernaryExpressionContext(SingleExpressionContext ctx) {
        copyFrom(ctx);
    }

    /**
     * Only the branch chosen by the condition's truthiness is evaluated, so the other branch's
     * side effects never happen. Visitors other than JsLiteParserVisitor fall back to visiting all
     * children. The cast assumes every JsLiteParserVisitor is a JGOJSLiteVisitor.
     */
    @Override
    public final Object accept(ParseTreeVisitor visitor) {
        if (!(visitor instanceof JsLiteParserVisitor)) {
            return visitor.visitChildren(this);
        }
        JGOJSLiteVisitor jGOJSLiteVisitor = (JGOJSLiteVisitor) ((JsLiteParserVisitor) visitor);
        final SingleExpressionContext ctx = getRuleContext(SingleExpressionContext.class, 0);
        Object condition = jGOJSLiteVisitor.visit(ctx);
        functions.Producer whenTrue = new JGOJSLiteVisitor$visitTernaryExpression$1(jGOJSLiteVisitor, this);
        functions.Producer whenFalse = new JGOJSLiteVisitor$visitTernaryExpression$2(jGOJSLiteVisitor, this);
        JGOJSLiteVisitorDelegate delegate = jGOJSLiteVisitor.delegate;
        return delegate.values.isTruthy(condition) ? whenTrue.invoke() : whenFalse.invoke();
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
