package com.calreren.sdk.persistent;

/**
 * A store of the SDK's persisted settings and state.
 */
public interface PersistentStore {
}
