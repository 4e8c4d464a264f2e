package com.google.android.gms.wearable.internal;

import com.calreren.sdk.box.params.BoxConstraintExpression;

/**
 * Not a Play services class: the project's expression of the bottom edge (extent y) of a box, stored under an R8
 * name.
 */
public final class h_2 {
    public static final BoxConstraintExpression b = new BoxConstraintExpression(BoxConstraintExpression.Kind.EXTENT_Y);

    /** The number value type read as a Float (JGOFloat). */
    public static final com.calreren.sdk.box.params.AttributeValueType c = com.calreren.sdk.box.params.JGOFloat.INSTANCE;
}
