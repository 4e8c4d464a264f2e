package com.calreren.sdk.persistent;

/**
 * A store that can be emptied as a whole.
 */
public interface PropertyStoreApi {
    void clear();
}
