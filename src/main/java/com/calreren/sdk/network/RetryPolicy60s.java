/*
 * Passes 0 and 60 seconds, converted by CoroutineUtils.convertDuration, to the RetryPolicy
 * constructor; INSTANCE holds one shared copy.
 */
package com.calreren.sdk.network;

import com.calreren.sdk.util.CoroutineUtils;

import kotlin.time.DurationUnit;

public final class RetryPolicy60s extends RetryPolicy {
    public static final RetryPolicy60s INSTANCE = new RetryPolicy60s();

    public RetryPolicy60s() {
        super(0, CoroutineUtils.convertDuration(60, DurationUnit.SECONDS));
    }
}
