package com.calreren.sdk.monitor;

/**
 * Base of the value types written in Java (boolean, currency, object, string), which name their
 * type through getTypeName.
 */
public abstract class VariableValueType extends JGOVariableValueType {

    @Override
    public abstract JGOVariableValueType.Name getTypeName();

    @Override
    public JGOVariableValueType.Name getType() {
        return getTypeName();
    }
}
