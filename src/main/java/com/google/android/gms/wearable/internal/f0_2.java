package com.google.android.gms.wearable.internal;

import com.calreren.sdk.box.params.BoxConstraintExpression;

import com.calreren.sdk.box.params.AttributeValueType;
import com.calreren.sdk.box.params.JGOInt;

/**
 * Not a Play services class: the project's whole-number value type of box attributes (JGOInt),
 * stored under an R8 name.
 */
public final class f0_2 {
    public static final AttributeValueType c = JGOInt.INSTANCE;

    /** The inner height of a box (its height less its paddings). */
    public static final BoxConstraintExpression b = new BoxConstraintExpression(BoxConstraintExpression.Kind.INNER_HEIGHT);
}
