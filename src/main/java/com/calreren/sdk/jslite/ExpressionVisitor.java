/*
 * Evaluates expression parse trees and passes every visit result through the delegate's
 * `resolveObject`. It also parses numeric literal tokens into `Long` or `Double` values. Member
 * access goes to the delegate. `JsClosure` reads the locals and builds a fresh visitor over them
 * plus bound arguments.
 */
package com.calreren.sdk.jslite;

import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.CharUtils;

import org.antlr.v4.runtime.tree.ParseTree;

public final class ExpressionVisitor extends JsLiteVisitor {
    public final JsLiteVisitorDelegate delegate;
    public final com.ibm.icu.text.l_2 locals;

    public ExpressionVisitor(JsLiteVisitorDelegate delegate, com.ibm.icu.text.l_2 locals) {
        super();
        this.delegate = delegate;
        this.locals = locals;
    }

    @Override
    public Object visitPropertyAccess(PropertyAccessContext ctx) {
        // `super.visit` calls the parent's visit directly, so this receiver value skips this
        // class's `resolveObject` step. Member resolution then happens in `delegate.getMember`.
        Object obj = super.visit(ctx.singleExpression2());
        // Token type 43: the identifier naming the property
        IdentifierNameContext ruleContext = ctx.getRuleContext(IdentifierNameContext.class, 0);
        String key = ruleContext.getToken(43, 0).toString();
        return delegate.getMember(obj, key);
    }

    @Override
    public Number parseNumber(ComputedPropertyNameContext ctx) {
        // Token type 40: decimal literal, parsed as a long when possible
        ParseTree decimal = ctx.getToken(40, 0);
        if (decimal != null) {
            String text = decimal.getText();
            Preconditions2.checkNotNullExpressionValue(text, "getText(...)");
            Number number;
            try {
                number = Long.parseLong(text);
            } catch (NumberFormatException e) {
                // Text that is not a valid long, such as a fraction or a value past the long
                // range, is retried as a double. So "42" yields 42L and "1.5" yields 1.5.
                number = Double.parseDouble(text);
            }
            return number;
        }

        // Token type 41: hexadecimal literal, two-character prefix skipped
        ParseTree hex = ctx.getToken(41, 0);
        if (hex != null) {
            String text = hex.getText();
            Preconditions2.checkNotNullExpressionValue(text, "getText(...)");
            String digits = text.substring(2);
            CharUtils.checkRadix(16);
            // The result is a `Long`; hex digits beyond the long range make `parseLong` throw.
            return Long.parseLong(digits, 16);
        }

        // Token type 42: octal literal
        ParseTree octal = ctx.getToken(42, 0);
        if (octal != null) {
            String text = octal.getText();
            Preconditions2.checkNotNullExpressionValue(text, "getText(...)");
            CharUtils.checkRadix(8);
            // The full token text is parsed, so it must hold only octal digits for `parseLong` to
            // accept it.
            return Long.parseLong(text, 8);
        }

        // Null when the context holds none of the three literal tokens.
        return null;
    }

    @Override
    public Object visit(ParseTree tree) {
        return delegate.resolveObject(super.visit(tree));
    }
}
