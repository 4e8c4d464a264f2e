/*
 * Computes a box's height as a percentage of the height its parent gives it, less the box's top
 * and bottom margins (extraParams), and never below zero. One FloatParamType serves as both the
 * percent and the reported attribute type, and equality and hashing go by that percent alone.
 */
package com.calreren.sdk.box.params;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.ObservableNode;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

public final class PercentInnerHeightExpression implements BoxParamExpression {

  public final FloatParamType percent;
  public final FloatParamType type;

  @Override
  public AttributeType getType() {
    return this.type;
  }

  public PercentInnerHeightExpression(final FloatParamType percent) {
    // The percent object doubles as the type, so layout reading getType sees a percent kind.
    this.type = this.percent = percent;
  }

  @Override
  public Object evaluate(final ObservableNode node, final NodeAttribute attr, final ParserState context) {
    // A node that is not a JGOBox fails this cast.
    JGOBox box = (JGOBox) node;
    Preconditions2.checkNotNull(box, "box");
    Preconditions2.checkNotNull(attr, "attr");
    // Parent content height; for a box at the root, the screen answers.
    final float parentHeight = box.parent.measureHeight(box, context);
    // Subtract the top and bottom extra params, then clamp at zero. For example, 50 of 200 gives
    // 100; top 30 and bottom 20 leave 50, but top 80 and bottom 40 give 0, not -20.
    final float rawPercent = (this.percent.value / 100.0f) * parentHeight;
    JGOExtraParams ep = box.extraParams;
    return Math.max(0.0f, rawPercent - ((Number) ep.top.evaluate(context)).floatValue()
        - ((Number) ep.bottom.evaluate(context)).floatValue());
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof PercentInnerHeightExpression)) {
      return false;
    }

    final PercentInnerHeightExpression this$0 = (PercentInnerHeightExpression) other;
    if (!Preconditions2.areEqual(this.percent, this$0.percent)) {
      return false;
    }
    return true;
  }
  @Override
public int hashCode() {
    // Hashes only the percent, matching equals.
    return this.percent.hashCode();
  }

  @Override
  public String toString() {
    return "PercentExpression(percent=" + this.percent + ')';
  }
}
