package com.calreren.sdk.box;

/** The updater a VariableRegistry creates for itself; it holds that registry. */
public final class RegistryUpdater {
    public final VariableRegistry registry;

    public RegistryUpdater(VariableRegistry registry) {
        this.registry = registry;
    }
}
