@file:JvmName("SdkUtils")

package com.calreren.sdk.util

import kotlin.time.Duration

/**
 * Runs the block for each value the source emits, from now on; cancel the returned handle to stop.
 */
fun ObservableSource.collectIn(block: (Any?) -> Unit): Cancellable = subscribe(Observer<Any?> { block(it) })

/**
 * A duration written as Kotlin writes one ("1h", "30m", "1d 12h" or ISO "PT1H") in milliseconds;
 * null or unreadable text gives 0.
 */
fun String?.parseMillis(): Long = this?.let { Duration.parseOrNull(it) }?.inWholeMilliseconds ?: 0L
