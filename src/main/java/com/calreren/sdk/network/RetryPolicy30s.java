/*
 * Passes 15 and 30 seconds, converted by CoroutineUtils.convertDuration, to the RetryPolicy
 * constructor; INSTANCE holds one shared copy.
 */
package com.calreren.sdk.network;

import com.calreren.sdk.util.CoroutineUtils;

import kotlin.time.DurationUnit;

public final class RetryPolicy30s extends RetryPolicy {
    public static final RetryPolicy30s INSTANCE = new RetryPolicy30s();

    public RetryPolicy30s() {
        super(15, CoroutineUtils.convertDuration(30, DurationUnit.SECONDS));
    }
}
