/*
 * Parse-tree node for a call's argument list. When a JsLiteVisitor accepts it, each
 * SingleExpressionContext child is evaluated through that visitor and the values come back as a
 * list; any other visitor only walks the children.
 */
package com.calreren.sdk.jslite;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

public final class ArgumentListContext extends ParserRuleContext {
    @Override
    public final Object accept(ParseTreeVisitor visitor) {
        if (visitor instanceof JsLiteVisitor) {
            // The cast lets each argument go through visit. Results are added in source order, so
            // a value's list position matches its argument position.
            ExpressionVisitor expressionVisitor = (ExpressionVisitor) (JsLiteVisitor) visitor;
            // Evaluates every argument expression in order.
            List<SingleExpressionContext> ruleContexts = getRuleContexts(SingleExpressionContext.class);
            // The capacity comes from the argument count, so three arguments give an initial
            // capacity of 3.
            ArrayList list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(ruleContexts, 10));
            for (SingleExpressionContext expression : ruleContexts) {
                list.add(expressionVisitor.visit(expression));
            }
            return list;
        }
        // Listeners and visitors other than JsLiteVisitor get plain child traversal and no
        // argument list.
        return visitor.visitChildren(this);
    }

    @Override
    public final int getRuleIndex() {
        return 4;
    }

    @Override
    public final void enterRule(ParseTreeListener parseTreeListener) {
    }

    @Override
    public final void exitRule(ParseTreeListener parseTreeListener) {
    }
}
