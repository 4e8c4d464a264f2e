/*
 * Passes 0 and 20 seconds, converted by CoroutineUtils.convertDuration, to the RetryPolicy
 * constructor; INSTANCE holds one shared copy.
 */
package com.calreren.sdk.network;

import com.calreren.sdk.util.CoroutineUtils;

import kotlin.time.DurationUnit;

public final class RetryPolicy20s extends RetryPolicy {
    public static final RetryPolicy20s INSTANCE = new RetryPolicy20s();

    public RetryPolicy20s() {
        super(0, CoroutineUtils.convertDuration(20, DurationUnit.SECONDS));
    }
}
