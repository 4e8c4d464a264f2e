package com.calreren.sdk.location.fences;

/** What the app's lifecycle does with the fences: load them when the app starts, drop them when its data is cleared. */
public interface FenceManager {
    void start();

    void clear();
}
