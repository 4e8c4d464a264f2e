/*
 * Represents one variable as a node whose only attribute is its default value, bound to the given
 * nodeContext, which is also returned as its environment. The constructor builds that attribute
 * through createDefaultValue from the spec and parser. onAttributeChanged clears it with
 * assign(null) when VARIABLE_DEFAULTVALUE changes.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.JGONodeAttributeKey;

import com.calreren.sdk.jslite.JGOExpressionParser;
import v7.BoxProperty;

public final class VariableBox extends ObservableNode {
    @Override
    public final BoxEnvironment getEnvironment() {
        return this.nodeContext;
    }

    public final BoxEnvironment nodeContext;
    public final com.calreren.sdk.box.params.NodeAttribute defaultValue;
    public VariableBox(BoxProperty spec, BoxEnvironment nodeContext, JGOExpressionParser expressionParser) {
        com.calreren.sdk.ui.Preconditions2.checkNotNullParameter(nodeContext,
                                           "nodeContext");
        com.calreren.sdk.ui.Preconditions2.checkNotNullParameter(expressionParser, "expressionParser");
        this.nodeContext = nodeContext;
        this.defaultValue =
                createDefaultValue(this,
                                           spec,
                                           JGONodeAttributeKey.VARIABLE_DEFAULTVALUE,
                                           expressionParser
                );
    }

    /**
     * The default value of a variable node: an expression ("^...") that the parser evaluates, or
     * else the spec's value as it is.
     */
    public static com.calreren.sdk.box.params.NodeAttribute createDefaultValue(ObservableNode node, BoxProperty spec, JGONodeAttributeKey key, JGOExpressionParser expressionParser) {
        // A null spec gives a null literal value.
        Object value = spec != null ? spec.value : null;
        // The identity coercion accepts a value of any type unchanged, with null as the first
        // argument.
        com.calreren.sdk.box.params.CoercedValueType anyType = new com.calreren.sdk.box.params.CoercedValueType(null, v -> v);
        // The "^" check is case-sensitive on the first character, with no trimming. "^count + 1"
        // becomes an expression, while " ^x", "x^" and non-string values such as 5 are stored
        // literally.
        if (value instanceof String && ((String) value).startsWith("^")) {
            return new com.calreren.sdk.box.params.NodeAttribute(node, key, anyType, new com.calreren.sdk.box.params.ExpressionBoxParam((String) value,
                    com.calreren.sdk.box.params.CaretParamType.INSTANCE, expressionParser), null);
        }
        return new com.calreren.sdk.box.params.NodeAttribute(node, key, anyType, null, value);
    }

    /**
     * Keys other than VARIABLE_DEFAULTVALUE are ignored.
     */
    @Override
    public final void onAttributeChanged(JGONodeAttributeKey attrKey, Object value) {
        com.calreren.sdk.ui.Preconditions2.checkNotNullParameter(attrKey,
                                           "attrKey");
        switch (attrKey) {
            case VARIABLE_DEFAULTVALUE:
                this.defaultValue.assign(null);
                return;
            default:
                return;
        }
    }
}
