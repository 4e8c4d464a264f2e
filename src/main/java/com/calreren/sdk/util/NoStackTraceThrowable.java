package com.calreren.sdk.util;

/**
 * An unchecked throwable that records no stack trace, for errors that are part of normal control
 * flow (a lookup that misses and moves on).
 */
public class NoStackTraceThrowable extends RuntimeException {
    public NoStackTraceThrowable(String message) {
        super(message, null, false, false);
    }
}
