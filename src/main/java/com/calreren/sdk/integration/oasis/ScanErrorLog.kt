/*
 * Supplies a fixed log message for an error raised during scanning.
 */
package com.calreren.sdk.integration.oasis

internal object ScanErrorLog : () -> String {
    override fun invoke(): String = "Error during scan"
}
