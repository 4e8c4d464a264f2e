/*
 * Computes an attribute's value for a node and declares the attribute type of that value.
 */
package com.calreren.sdk.box.params;

import com.calreren.sdk.box.ObservableNode;
import com.calreren.sdk.parsers.ParserState;

public interface BoxParamExpression<T extends ObservableNode> {
   AttributeType getType();

   Object evaluate(T node, NodeAttribute attr, ParserState context);

}
