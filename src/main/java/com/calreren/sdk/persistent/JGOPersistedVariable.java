package com.calreren.sdk.persistent;

import v7.BoxProperty;

/**
 * A persistent variable as read back from the variable store: its spec, its stored value and both
 * timestamps.
 */
public final class JGOPersistedVariable {
    public final JGOPersistedVariableSpec spec;
    public final BoxProperty storedValue;
    public final long lastRequested;
    public final long lastUpdated;

    public JGOPersistedVariable(JGOPersistedVariableSpec spec, BoxProperty storedValue, long lastRequested, long lastUpdated) {
        this.spec = spec;
        this.storedValue = storedValue;
        this.lastRequested = lastRequested;
        this.lastUpdated = lastUpdated;
    }
}
