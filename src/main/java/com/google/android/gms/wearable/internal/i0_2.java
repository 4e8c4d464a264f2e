package com.google.android.gms.wearable.internal;

import com.calreren.sdk.box.params.BoxConstraintExpression;

/**
 * Not a Play services class: the project's expression of the outer width of a box, stored under an R8
 * name.
 */
public final class i0_2 {
    public static final BoxConstraintExpression b = new BoxConstraintExpression(BoxConstraintExpression.Kind.OUTER_WIDTH);
}
