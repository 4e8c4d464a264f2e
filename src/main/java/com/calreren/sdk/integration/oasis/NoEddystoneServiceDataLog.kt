/*
 * Supplies a fixed log message for a device advertising no Eddystone service data.
 */
package com.calreren.sdk.integration.oasis

internal object NoEddystoneServiceDataLog : () -> String {
    override fun invoke(): String = "Device does not have Eddystone service data"
}
