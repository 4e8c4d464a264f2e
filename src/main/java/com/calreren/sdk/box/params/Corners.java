/*
 * Immutable set of four float corner values, given clockwise from top left, compared, hashed and
 * printed by value.
 */
package com.calreren.sdk.box.params;

import app.compose.ComposeHelpers;

public final class Corners {
  public final float topLeft;
  public final float topRight;
  public final float bottomRight;
  public final float bottomLeft;

  /**
   * The arguments go clockwise starting at top left, so swapping two of them yields an unequal
   * instance.
   */
  public Corners(final float topLeft, final float topRight,final  float bottomRight, final float bottomLeft) {
    this.topLeft = topLeft;
    this.topRight = topRight;
    this.bottomRight = bottomRight;
    this.bottomLeft = bottomLeft;
  }



  @Override
  public int hashCode() {
    // Seeds the hash with topLeft's raw bits times 31, folds in topRight and bottomRight through
    // the helper, then adds bottomLeft's bits without a multiplier.
    int hash = Float.floatToIntBits(this.topLeft) * 31;
    int withTopRight = ComposeHelpers.hashFloat(this.topRight, hash, 31);
    int withBottomRight = ComposeHelpers.hashFloat(this.bottomRight, withTopRight, 31);
    return Float.floatToIntBits(this.bottomLeft) + withBottomRight;
  }
  @Override
public String toString() {
    return ComposeHelpers.appendFloatChar(new StringBuilder("JGOCorners(topLeft=").append(this.topLeft).append(", topRight=").append(this.topRight)
        .append(", bottomRight=").append(this.bottomRight).append(", bottomLeft="), this.bottomLeft, ')');
  }
  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Corners)) {
      return false;
    } else {
      final Corners this$0 = (Corners) other;
      // Float.compare, not ==, makes NaN equal NaN and 0.0f differ from -0.0f, which matches the
      // bit-based hash; so corners (0,0,0,0) and (-0f,0,0,0) are unequal.
      if (!(Float.compare(this.topLeft, this$0.topLeft) == 0)) {
        return false;
      }
      if (!(Float.compare(this.topRight, this$0.topRight) == 0)) {
        return false;
      } else if (!(Float.compare(this.bottomRight, this$0.bottomRight) == 0)) {
        return false;
      } else {
        return Float.compare(this.bottomLeft, this$0.bottomLeft) == 0;
      }
    }
  }
}
