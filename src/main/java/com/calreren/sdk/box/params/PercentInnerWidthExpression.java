/*
 * Computes a box width as a percent of the width its parent measures for it, minus the box's left
 * and right extra params, floored at zero.
 */
package com.calreren.sdk.box.params;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.ObservableNode;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

public final class PercentInnerWidthExpression implements BoxParamExpression {

  public final FloatParamType percent;
  public final FloatParamType type;

  @Override
  public AttributeType getType() {
    return this.type;
  }

  public PercentInnerWidthExpression(final FloatParamType percent) {
    // One FloatParamType serves as both the percent and the reported type.
    this.type = this.percent = percent;
  }

  @Override
  public Object evaluate(final ObservableNode node, final NodeAttribute attr, final ParserState context) {
    JGOBox box = (JGOBox) node;
    Preconditions2.checkNotNull(box, "box");
    Preconditions2.checkNotNull(attr, "attr");
    // This needs a non-null parent, which measures the width it gives this box.
    final float parentWidth = box.parent.measureWidth(box, context);
    final float rawPercent = (this.percent.value / 100.0f) * parentWidth;
    JGOExtraParams ep = box.extraParams;
    // Example: 50 percent of 300 is 150, and subtracting left 20 and right 40 gives 90; if left
    // and right sum to 200, the result floors to 0.
    return Math.max(0.0f, rawPercent - ((Number) ep.left.evaluate(context)).floatValue()
        - ((Number) ep.right.evaluate(context)).floatValue());
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof PercentInnerWidthExpression)) {
      return false;
    }

    final PercentInnerWidthExpression this$0 = (PercentInnerWidthExpression) other;
    // Equality and hash depend only on percent.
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
