package com.calreren.sdk.network;

/**
 * How often a failed request is tried again, and how long one try may take (in milliseconds, as
 * CoroutineUtils.convertDuration gives it).
 */
public abstract class RetryPolicy {
    public final int retries;
    public final long timeout;

    public RetryPolicy(int retries, long timeout) {
        this.retries = retries;
        this.timeout = timeout;
    }
}
