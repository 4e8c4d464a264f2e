/*
 * Currency variable value type. It has no starting value and returns null regardless of the time
 * source. Conversion of incoming values is left to b0_2.n.G, and the context is used only for its
 * null check.
 */
package com.calreren.sdk.monitor;

import com.bugsnag.android.b0_2;
import com.calreren.sdk.infra.JGOTimeSource;
import com.calreren.sdk.ui.Preconditions2;

public final class CurrencyVariableType extends VariableValueType {

    public static final CurrencyVariableType instance = new CurrencyVariableType();
    public static final JGOVariableValueType.Name typeName = JGOVariableValueType.Name.CURRENCY;

    @Override
    public final Object defaultValue(JGOTimeSource timeSource) {
        Preconditions2.checkNotNullParameter(timeSource, "timeSource");
        // A currency variable therefore starts with no value, whereas the boolean type starts at
        // false.
        return null;
    }

    @Override
    public final Object convert(Object value, VariableContext context) {
        Preconditions2.checkNotNullParameter(context, "context");

        return b0_2.n.G(value);
    }

    @Override
    public final JGOVariableValueType.Name getTypeName() {
        return typeName;
    }
}
