/*
 * Stateless shared expression, typed as AutoParamType, whose value is the box's content width in
 * FIT mode.
 */
package com.calreren.sdk.box.params;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.JGOContentSize;
import com.calreren.sdk.box.ObservableNode;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

public final class FitContentWidthExpression implements BoxParamExpression {
  public static final FitContentWidthExpression INSTANCE = new FitContentWidthExpression();

  @Override
  public AttributeType getType() {
    return AutoParamType.INSTANCE;
  }

  @Override
  public Object evaluate(final ObservableNode node, final NodeAttribute attr, final ParserState context) {
    // Because the cast comes first, a non-JGOBox node throws ClassCastException, while a null node
    // passes the cast and reaches the check.
    JGOBox box = (JGOBox) node;
    Preconditions2.checkNotNull(box, "box");
    Preconditions2.checkNotNull(attr, "attr");
    // It holds no per-instance state, so a single INSTANCE is enough.
    return box.provideContentWidth(JGOContentSize.FIT, context);
  }
}
