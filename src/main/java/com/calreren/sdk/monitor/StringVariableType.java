/*
 * String variable value type. Values are turned into text by ValueConverter.stringify, and a
 * variable with no value starts as an empty string rather than null, unlike the object and
 * currency types.
 */
package com.calreren.sdk.monitor;

import com.calreren.sdk.infra.JGOTimeSource;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.ValueConverter;

public final class StringVariableType extends VariableValueType {

    public static final StringVariableType instance = new StringVariableType();
    public static final JGOVariableValueType.Name typeName = JGOVariableValueType.Name.STRING;

    @Override
    public final Object defaultValue(JGOTimeSource timeSource) {
        Preconditions2.checkNotNullParameter(timeSource, "timeSource");
        return "";
    }

    @Override
    public final Object convert(Object value, VariableContext context) {
        Preconditions2.checkNotNullParameter(context, "context");
        // Only the context is null-checked; a null value goes straight to stringify, and its
        // result is returned unchanged.
        String result = ValueConverter.stringify(value);
        return result;
    }

    @Override
    public final JGOVariableValueType.Name getTypeName() {
        return typeName;
    }
}
