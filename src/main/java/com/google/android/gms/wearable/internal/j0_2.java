package com.google.android.gms.wearable.internal;

import com.calreren.sdk.box.params.BoxConstraintExpression;

/**
 * Not a Play services class: the project's expression of a box's bounds from the screen of a box, stored under an R8
 * name.
 */
public final class j0_2 {
    public static final BoxConstraintExpression b = new BoxConstraintExpression(BoxConstraintExpression.Kind.ROOT_BOUNDS);
}
