package com.calreren.sdk.jslite;

import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

import java.util.LinkedHashMap;

/**
 * One parsed JsLite expression. Each evaluation runs the tree with an ExpressionVisitor in the
 * given state (the node and attribute being evaluated).
 */
public final class JGOParsedExpression {
    public final JGOExpressionParser parser;
    public final String text;
    public final SingleExpressionContext tree;

    public JGOParsedExpression(JGOExpressionParser parser, String text, SingleExpressionContext tree) {
        this.parser = parser;
        this.text = text;
        this.tree = tree;
    }

    /**
     * The expression's value. strict=true logs an error and gives null for the failing part (or
     * the whole expression, where a part throws); strict=false throws it. valueType is the caller's attribute type; the value is returned as
     * evaluated.
     */
    public Object evaluate(ParserState state, Object valueType, boolean strict) {
        Preconditions2.checkNotNullParameter(state, "state");
        JsLiteVisitorDelegate delegate = new JsLiteVisitorDelegate(state, strict, parser.logger, parser.lookup, parser.operators);
        try {
            return new ExpressionVisitor(delegate, new com.ibm.icu.text.l_2(new LinkedHashMap())).visit(tree);
        } catch (Exception e) {
            // What a part throws itself (a lookup error, an unsupported operator, mixed currencies)
            // goes through handleError as well: reported in strict mode, thrown otherwise.
            delegate.handleError(e);
            return null;
        }
    }

    @Override
    public String toString() {
        return text;
    }
}
