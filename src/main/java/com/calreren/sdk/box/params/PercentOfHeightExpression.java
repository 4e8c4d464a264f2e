/*
 * Computes a height as a percent of the height the box's parent measures for it, then adds the
 * box's top extra param, with no clamping.
 */
package com.calreren.sdk.box.params;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.ObservableNode;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

public final class PercentOfHeightExpression implements BoxParamExpression {

  public final FloatParamType percent;
  public final FloatParamType type;

  @Override
  public AttributeType getType() {
    return this.type;
  }

  public PercentOfHeightExpression(final FloatParamType percent) {
    // The percent object also serves as the reported type.
    this.type = this.percent = percent;
  }

  @Override
  public Object evaluate(final ObservableNode node, final NodeAttribute attr, final ParserState context) {
    JGOBox box = (JGOBox) node;
    Preconditions2.checkNotNull(box, "box");
    Preconditions2.checkNotNull(attr, "attr");
    // This needs a non-null parent and an extraParams whose top evaluates to a Number.
    final float parentHeight = box.parent.measureHeight(box, context);
    final float percentHeight = (this.percent.value / 100.0f) * parentHeight;
    float factor = ((Number) box.extraParams.top.evaluate(context)).floatValue();
    // Example: 25 percent of 400 is 100, and adding top 8 gives 108; a negative top can make the
    // result negative.
    return percentHeight + factor;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof PercentOfHeightExpression)) {
      return false;
    }

    final PercentOfHeightExpression this$0 = (PercentOfHeightExpression) other;
    // Compares only percent, consistent with hashCode.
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
