/*
 * Computes a value as a percent of the width the box's parent measures for it, plus the box's left
 * extra param, with no clamping.
 */
package com.calreren.sdk.box.params;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.ObservableNode;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

public final class PercentOfWidthExpression implements BoxParamExpression {

  public final FloatParamType percent;
  public final FloatParamType type;

  @Override
  public AttributeType getType() {
    return this.type;
  }

  public PercentOfWidthExpression(final FloatParamType percent) {
    // The percent object doubles as the reported type.
    this.type = this.percent = percent;
  }

  @Override
  public Object evaluate(final ObservableNode node, final NodeAttribute attr, final ParserState context) {
    JGOBox box = (JGOBox) node;
    Preconditions2.checkNotNull(box, "box");
    Preconditions2.checkNotNull(attr, "attr");
    // This needs box.parent to be set and extraParams.left to evaluate to a Number.
    final float parentWidth = box.parent.measureWidth(box, context);
    // The percent is on a 0 to 100 scale, hence the division by 100.
    final float percentWidth = (this.percent.value / 100.0f) * parentWidth;
    float factor = ((Number) box.extraParams.left.evaluate(context)).floatValue();
    // Example: 10 percent of 500 is 50, and adding left 12 gives 62.
    return percentWidth + factor;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof PercentOfWidthExpression)) {
      return false;
    }
    final PercentOfWidthExpression this$0 = (PercentOfWidthExpression) other;
    // Instances with an equal percent are equal and hash alike.
    if (!Preconditions2.areEqual(this.percent, this$0.percent)) {
      return false;
    }
    return true;
  }
  @Override
public int hashCode() {
    return this.percent.hashCode();
  }

  @Override
  public String toString() {
    return "PercentExpression(percent=" + this.percent + ')';
  }
}
