package com.calreren.sdk.persistent;

/**
 * The per-property variable store, as infra.VariableStore implements it.
 */
public interface VariableRepository extends JGOPersistence {
}
