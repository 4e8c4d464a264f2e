package com.google.android.gms.wearable.internal;

import com.calreren.sdk.box.params.BoxConstraintExpression;

/**
 * Not a Play services class: the project's expression of the right edge (extent x) of a box, stored under an R8
 * name.
 */
public final class g_2 {
    public static final BoxConstraintExpression b = new BoxConstraintExpression(BoxConstraintExpression.Kind.EXTENT_X);
}
