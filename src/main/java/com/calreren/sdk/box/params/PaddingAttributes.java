package com.calreren.sdk.box.params;

import com.calreren.sdk.box.AttributeProvider2;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.network.models.JGOBoxModel;
import com.calreren.sdk.ui.Preconditions2;

/**
 * Exposes the four box padding values as float attributes read from the box model.
 */
public final class PaddingAttributes implements AttributeProvider2 {

  public final NodeAttribute paddingLeft;
  public final NodeAttribute paddingTop;
  public final NodeAttribute paddingRight;
  public final NodeAttribute paddingBottom;
  public final NodeAttribute[] paddingValues;

  public PaddingAttributes(final JGOBox box, final JGOBoxModel spec) {
    Preconditions2.checkNotNull(box, "box");
    Preconditions2.checkNotNull(spec, "spec");
    // All four sides share one float value type and the same coercion object.
    final AttributeValueType floatType = NodeAttributeValueType.floatType;
    final com.google.android.gms.wearable.internal.g_2 coercion = com.google.android.gms.wearable.internal.g_2.c;
    this.paddingLeft = com.bugsnag.android.b0_2.w(box, spec.paddingLeft, JGONodeAttributeKey.BOX_PADDING_LEFT, floatType, coercion);
    this.paddingTop = com.bugsnag.android.b0_2.w(box, spec.paddingTop, JGONodeAttributeKey.BOX_PADDING_TOP, floatType, coercion);
    this.paddingRight = com.bugsnag.android.b0_2.w(box, spec.paddingRight, JGONodeAttributeKey.BOX_PADDING_RIGHT, floatType, coercion);
    this.paddingBottom = com.bugsnag.android.b0_2.w(box, spec.paddingBottom, JGONodeAttributeKey.BOX_PADDING_BOTTOM, floatType, coercion);
    // Filled only after all four fields are set, always in left, top, right, bottom order.
    this.paddingValues = new NodeAttribute[]{this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom};
  }

  @Override
  public NodeAttribute getAttribute(final JGONodeAttributeKey attrKey) {
    Preconditions2.checkNotNull(attrKey, "attrKey");
      // Returns null for any key other than the four padding keys.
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
