@file:JvmName("SdkUtils")

package com.calreren.sdk.util

/**
 * Runs the block for each value the source emits, from now on; cancel the returned handle to stop.
 */
fun ObservableSource.collectIn(block: (Any?) -> Unit): Cancellable = subscribe(Observer<Any?> { block(it) })
