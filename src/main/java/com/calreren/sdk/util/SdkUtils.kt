@file:JvmName("SdkUtils")

package com.calreren.sdk.util

import android.net.Uri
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

/**
 * A URI query ("a=1&b=x%20y") as its decoded name-value pairs, in order; null gives an empty map
 * and a name without "=" an empty value.
 */
fun parseQueryParams(query: String?): LinkedHashMap<String, String> {
    val params = LinkedHashMap<String, String>()
    query?.split('&')?.filter { it.isNotEmpty() }?.forEach {
        params[Uri.decode(it.substringBefore('='))] = Uri.decode(it.substringAfter('=', ""))
    }
    return params
}
