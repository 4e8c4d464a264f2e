/*
 * Boolean variable value type used through its shared instance. Its default is false whatever the
 * time source, and conversion of incoming values is handed entirely to b0_2.E, with the context
 * checked only for null.
 */
package com.calreren.sdk.monitor;

import com.bugsnag.android.b0_2;
import com.calreren.sdk.infra.JGOTimeSource;
import com.calreren.sdk.ui.Preconditions2;

public final class BooleanVariableType extends VariableValueType {

    /**
     * The class keeps no state, so this one object can be shared by every lookup of the boolean
     * type.
     */
    public static final BooleanVariableType instance = new BooleanVariableType();
    public static final JGOVariableValueType.Name typeName = JGOVariableValueType.Name.BOOLEAN;

    @Override
    public final Object defaultValue(JGOTimeSource timeSource) {
        Preconditions2.checkNotNullParameter(timeSource, "timeSource");
        return false;
    }

    @Override
    public final Object convert(Object value, VariableContext context) {
        Preconditions2.checkNotNullParameter(context, "context");
        return b0_2.E(value);
    }

    @Override
    public final JGOVariableValueType.Name getTypeName() {
        return typeName;
    }
}
