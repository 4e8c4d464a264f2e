/*
 * Groups four per-property stores built on the same key-value storage. Serialized variable specs
 * go under "variables" and variable values under "variable_value". Long timestamps go under
 * "variable_last_updated" and "variable_last_requested". Each store is wrapped in PropertyStore,
 * so entries are looked up by property code and key, as SceneStore does.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.android.MmkvStorageFactory;
import com.calreren.sdk.persistent.JGOPersistedVariableSpec;
import com.calreren.sdk.persistent.PersistentStore2;
import com.calreren.sdk.persistent.PropertyStore;
import com.calreren.sdk.persistent.StoreFactories;
import com.calreren.sdk.persistent.VariableRepository;

public final class VariableStore implements VariableRepository {
    public final PropertyStore variables;
    public final PropertyStore variableValues;
    public final PropertyStore variableLastUpdated;
    public final PropertyStore variableLastRequested;

    public VariableStore(MmkvStorageFactory keyValueStorage) {
        this.variables = new PropertyStore(StoreFactories.serializedStore(keyValueStorage, "variables", JGOPersistedVariableSpec.Companion.serializer()));
        this.variableValues = new PropertyStore(PersistentStore2.createStore(keyValueStorage, "variable_value"));
        this.variableLastUpdated = new PropertyStore(StoreFactories.longStore(keyValueStorage, "variable_last_updated"));
        this.variableLastRequested = new PropertyStore(StoreFactories.longStore(keyValueStorage, "variable_last_requested"));
    }
}
