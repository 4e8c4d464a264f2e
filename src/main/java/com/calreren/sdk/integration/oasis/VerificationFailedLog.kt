/*
 * Supplies a fixed log message for skipping a beacon that failed verification.
 */
package com.calreren.sdk.integration.oasis

internal object VerificationFailedLog : () -> String {
    override fun invoke(): String =
        "Beacon verification failed, ignoring."
}
