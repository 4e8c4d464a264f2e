/*
 * Derives one intrinsic dimension of an image or Lottie box from the other dimension and the box's
 * aspect ratio; any other box gets 0. The height key divides the width by the ratio, and every
 * other key multiplies the height by it.
 */
package com.calreren.sdk.box.params;

import com.calreren.sdk.box.ImageBox;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.LottieBox;
import com.calreren.sdk.box.ObservableNode;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

public final class ScaledValueExpression implements BoxParamExpression {

  public static final ScaledValueExpression INSTANCE = new ScaledValueExpression();

  @Override
  public AttributeType getType() {
    return ProportionalParamType.INSTANCE;
  }

  @Override
  public Object evaluate(final ObservableNode node, final NodeAttribute attr, final ParserState context) {
    // Casting a non-JGOBox node throws before the null checks run.
    JGOBox box = (JGOBox) node;
    Preconditions2.checkNotNull(box, "box");
    Preconditions2.checkNotNull(attr, "attr");
    // A height is the intrinsic width divided by the aspect ratio. For example, a width of 150
    // with ratio 1.5 gives 100.
    if (attr.getKey() == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_HEIGHT) {
      float intrinsicWidth = ((Number) box.spacing.intrinsicWidth.evaluate(context)).floatValue();
      if (box instanceof ImageBox) {
        // ImageBox divides in double and narrows to float; a ratio of 0 gives Infinity instead of
        // an exception.
        return (float) (intrinsicWidth / ((Number) ((ImageBox) box).naturalAspectRatioParam.evaluate(context)).doubleValue());
      }
      // LottieBox divides in float using its computed ratio.
      return box instanceof LottieBox ? intrinsicWidth / ((LottieBox) box).getAspectRatio(context) : 0.0f;
    }
    // Any key other than intrinsic height takes this branch; for example, a height of 100 with
    // ratio 1.5 gives a width of 150.
    if (box instanceof ImageBox) {
      double intrinsicHeight = ((Number) box.spacing.intrinsicHeight
          .evaluate(context)).doubleValue();
      double result = intrinsicHeight * ((Number) ((ImageBox) box).naturalAspectRatioParam.evaluate(context)).doubleValue();
      return (float) result;
    } else {
      if (!(box instanceof LottieBox)) {
        return 0.0f;
      }
      float intrinsicHeight = ((Number) box.spacing.intrinsicHeight
          .evaluate(context)).floatValue();
      float result = intrinsicHeight * ((LottieBox) box).getAspectRatio(context);
      return result;
    }
  }
}
