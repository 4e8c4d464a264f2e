/*
 * Creates the four padding attributes of a box from its model spec as float expression params and
 * returns each one by its key. All four share one float value type and the primary box expression
 * factory.
 */
package com.calreren.sdk.box.params;

import com.calreren.sdk.box.AttributeProvider2;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.network.models.JGOBoxModel;
import com.calreren.sdk.ui.Preconditions2;

public final class PaddingAttributes implements AttributeProvider2 {

  public final NodeAttribute paddingLeft;
  public final NodeAttribute paddingTop;
  public final NodeAttribute paddingRight;
  public final NodeAttribute paddingBottom;
  /**
   * Holds the same four objects as the fields, in left, top, right, bottom order, so index 0 is
   * left and index 1 is top.
   */
  public final NodeAttribute[] paddingValues;

  public PaddingAttributes(final JGOBox box, final JGOBoxModel spec) {
    Preconditions2.checkNotNull(box, "box");
    Preconditions2.checkNotNull(spec, "spec");
    final AttributeValueType floatType = NodeAttributeValueType.floatType;
    // Every side uses the same factory, so all padding expressions are built the same way.
    final BoxParamExpressionFactory coercion = com.calreren.sdk.box.BoxFactory.primary;
    this.paddingLeft = JGOBox.createExpressionParam(box, spec.getPaddingLeft(), JGONodeAttributeKey.BOX_PADDING_LEFT, floatType, coercion);
    this.paddingTop = JGOBox.createExpressionParam(box, spec.getPaddingTop(), JGONodeAttributeKey.BOX_PADDING_TOP, floatType, coercion);
    this.paddingRight = JGOBox.createExpressionParam(box, spec.getPaddingRight(), JGONodeAttributeKey.BOX_PADDING_RIGHT, floatType, coercion);
    this.paddingBottom = JGOBox.createExpressionParam(box, spec.getPaddingBottom(), JGONodeAttributeKey.BOX_PADDING_BOTTOM, floatType, coercion);
    // The array is built after the fields are assigned; building it earlier would capture nulls.
    this.paddingValues = new NodeAttribute[]{this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom};
  }

  @Override
  public NodeAttribute getAttribute(final JGONodeAttributeKey attrKey) {
    Preconditions2.checkNotNull(attrKey, "attrKey");
      // Any key other than the four padding keys returns null.
      switch (attrKey) {
    case BOX_PADDING_TOP:
      return this.paddingTop;
    case BOX_PADDING_LEFT:
      return this.paddingLeft;
    case BOX_PADDING_RIGHT:
      return this.paddingRight;
    case BOX_PADDING_BOTTOM:
      return this.paddingBottom;
          default:
              return null;
      }
  }
}
