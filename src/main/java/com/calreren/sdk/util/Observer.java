package com.calreren.sdk.util;

/**
 * Receives each value an ObservableSource publishes.
 */
public interface Observer<T> {
    void observe(T data);
}
