package com.google.android.gms.wearable.internal;

import com.calreren.sdk.box.params.BoxConstraintExpression;

import com.calreren.sdk.box.params.AttributeValueType;
import com.calreren.sdk.box.params.CoercedValueType;
import com.calreren.sdk.box.params.ListCast;

import java.util.Collections;

/**
 * Not a Play services class: the project's value type of a list (anything else reads as null),
 * stored under an R8 name.
 */
public final class g0_2 {
    public static final AttributeValueType c = new CoercedValueType(Collections.emptyList(), ListCast.INSTANCE);

    /** The inner width of a box (its width less its paddings). */
    public static final BoxConstraintExpression b = new BoxConstraintExpression(BoxConstraintExpression.Kind.INNER_WIDTH);
}
