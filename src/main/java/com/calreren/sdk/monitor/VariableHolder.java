package com.calreren.sdk.monitor;

/**
 * A variable waiting in an UploadQueue; the queue tells holders apart by the variable's name.
 */
public final class VariableHolder {
    public final JGOVariable variable;

    public VariableHolder(JGOVariable variable) {
        this.variable = variable;
    }
}
