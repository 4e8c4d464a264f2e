/*
 * Produces the expression that computes a box attribute of a given type.
 */
package com.calreren.sdk.box.params;

import com.calreren.sdk.box.JGOBox;

public interface BoxParamExpressionFactory {


  BoxParamExpression createExpression(JGOBox box, AttributeType typ);
}
