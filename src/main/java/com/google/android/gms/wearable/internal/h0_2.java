package com.google.android.gms.wearable.internal;

import com.calreren.sdk.box.params.BoxConstraintExpression;

import com.calreren.sdk.box.params.AttributeValueType;
import com.calreren.sdk.box.params.TransformAttribute;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.util.ValueConverter;

/**
 * Not a Play services class: the project's text value type of box attributes (any value read as
 * its text, null stays null), stored under an R8 name. o(text) gives it with that default.
 */
public final class h0_2 implements AttributeValueType {
    public static final h0_2 c = new h0_2();

    @Override
    public Object parseValue(Object value, ValueConverter valueConverter, ParserState context) {
        return value == null ? null : com.bugsnag.android.b0_2.Q(value);
    }

    @Override
    public Object defaultValue() {
        return null;
    }

    public TransformAttribute o(Object defaultValue) {
        return wrapValue(defaultValue);
    }

    /** The outer height of a box (its height and margins). */
    public static final BoxConstraintExpression b = new BoxConstraintExpression(BoxConstraintExpression.Kind.OUTER_HEIGHT);
}
