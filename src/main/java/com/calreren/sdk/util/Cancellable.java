package com.calreren.sdk.util;

/**
 * A subscription or task that can be stopped.
 */
public interface Cancellable {
    void cancel();
}
