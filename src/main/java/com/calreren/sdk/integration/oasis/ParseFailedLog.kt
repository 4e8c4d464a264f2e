/*
 * Supplies a fixed log message for an Eddystone beacon that could not be parsed.
 */
package com.calreren.sdk.integration.oasis

internal object ParseFailedLog : () -> String {
    override fun invoke(): String = "Could not parse Eddystone Beacon"
}
