package com.calreren.sdk.persistent;

/**
 * The store that variables persist to (a variable context's dataStore, JGOVariableRepository's
 * storage). infra.VariableStore is the one the SDK builds; variables write to it only after
 * checking that type.
 */
public interface JGOPersistence {
}
