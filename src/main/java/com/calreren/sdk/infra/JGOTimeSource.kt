/*
 * Reads wall-clock time; getTimeMillis goes through the property, so overriding the property
 * changes both.
 */
package com.calreren.sdk.infra

/** The SDK's clock. */
interface JGOTimeSource {
    val millisecondsSinceUnixEpoch: Long
        get() = System.currentTimeMillis()

    fun getTimeMillis(): Long = millisecondsSinceUnixEpoch
}
