/*
 * Holds one attribute value written as an expression, keeping its text, its declared type and its
 * parsed form, and evaluates it against parser state when asked.
 */
package com.calreren.sdk.box.params;

import com.calreren.sdk.box.ObservableNode;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.jslite.JGOExpressionParser;
import com.calreren.sdk.jslite.JGOParsedExpression;

public final class ExpressionBoxParam implements BoxParamExpression {
    public static final StringParamUtils Companion = new StringParamUtils();
    public final AttributeType type;
    public final String text;
    public final JGOParsedExpression expression;

    public ExpressionBoxParam(String text, AttributeType type, JGOExpressionParser expressionParser) {
        this.type = type;
        // The stored text drops a leading '^', but the parser below receives the unstripped text.
        this.text = StringParamUtils.stripCaret(text);
        this.expression = expressionParser.parse(text);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExpressionBoxParam)) {
            return false;
        }
        // Equality looks only at the stored text and ignores case; the type and expression fields
        // play no part.
        return kotlin.text.StringsKt.equals(this.text, ((ExpressionBoxParam) o).text, true);
    }

    @Override
    public final int hashCode() {
        if (text == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < text.length(); i++) {
            // Passing each char through upper then lower case makes texts that differ only in case
            // hash alike, which matches equals; "Ab" and "aB" both give 31*97+98 = 3105.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(text.charAt(i)));
        }
        return h;
    }

    @Override
    public final AttributeType getType() {
        return type;
    }

    @Override
    public final Object evaluate(ObservableNode box, NodeAttribute attr, ParserState state) {
        AttributeValueType valueType = attr.getValueType();
        JGOParsedExpression expression = this.expression;
        if (expression != null) {
            // Falls back to the attribute value type's default when there is no parsed expression
            // or it evaluates to null.
            Object result = ((JGOParsedExpression) expression).evaluate(state, valueType, true);
            if (result != null) {
                return result;
            }
        }
        return valueType.defaultValue();
    }
}
