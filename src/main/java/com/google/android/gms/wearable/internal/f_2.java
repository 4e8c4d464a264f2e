package com.google.android.gms.wearable.internal;

import com.calreren.sdk.box.params.AttributeValueType;
import com.calreren.sdk.box.params.ReferenceValueType;

/**
 * Not a Play services class: the project's value type of a box reference (a parameter or
 * attribute naming a box), stored under an R8 name.
 */
public final class f_2 {
    public static final AttributeValueType d = new ReferenceValueType(null);
}
