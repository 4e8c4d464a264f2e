/*
 * Supplies a fixed log message for when no beacon, or no strong enough signal, was found.
 */
package com.calreren.sdk.integration.oasis

internal object BeaconNotFoundLog : () -> String {
    override fun invoke(): String = "Beacon not found, or RSSI is too low"
}
