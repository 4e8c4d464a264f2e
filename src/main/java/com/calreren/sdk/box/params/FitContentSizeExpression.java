/*
 * Stateless shared expression, typed as AutoParamType2, that asks the box for its content width in
 * FIT mode.
 */
package com.calreren.sdk.box.params;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.JGOContentSize;
import com.calreren.sdk.box.ObservableNode;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

/**
 * An expression which evaluates to the box's content size when fitted to its content.
 */
public final class FitContentSizeExpression implements BoxParamExpression {
  public static final FitContentSizeExpression INSTANCE = new FitContentSizeExpression();

  @Override
  public AttributeType getType() {
    return AutoParamType2.INSTANCE;
  }

  @Override
  public Object evaluate(final ObservableNode node, final NodeAttribute attr, final ParserState context) {
    // The node must be a JGOBox; any other ObservableNode fails the cast before the null checks
    // run.
    JGOBox box = (JGOBox) node;
    Preconditions2.checkNotNull(box, "box");
    Preconditions2.checkNotNull(attr, "attr");
    // The box does the measuring, so one INSTANCE serves every box.
    return box.provideContentWidth(JGOContentSize.FIT, context);
  }
}
