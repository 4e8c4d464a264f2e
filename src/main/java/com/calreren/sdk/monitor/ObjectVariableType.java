/*
 * Object variable value type that does no conversion. convert passes the value through unchanged,
 * null included, and the default is null, so a variable holds whatever shape the caller supplies.
 */
package com.calreren.sdk.monitor;

import com.calreren.sdk.infra.JGOTimeSource;
import com.calreren.sdk.ui.Preconditions2;

public final class ObjectVariableType extends VariableValueType {

    public static final ObjectVariableType instance = new ObjectVariableType();
    public static final JGOVariableValueType.Name typeName = JGOVariableValueType.Name.OBJECT;

    @Override
    public final Object defaultValue(JGOTimeSource timeSource) {
        Preconditions2.checkNotNullParameter(timeSource, "timeSource");
        return null;
    }

    @Override
    public final Object convert(Object value, VariableContext context) {
        Preconditions2.checkNotNullParameter(context, "context");
        // The same reference is returned with no type check, so later changes to a mutable value
        // are visible through the variable.
        return value;
    }

    @Override
    public final JGOVariableValueType.Name getTypeName() {
        return typeName;
    }
}
