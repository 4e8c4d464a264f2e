/*
 * Log message builder naming the full alternate URL a submission goes to.
 */
package com.calreren.sdk.network

internal class SubmitAlternateUrlLog(val fullUrl: String) : () -> String {
    override fun invoke() = "Submitting to alternate URL: $fullUrl"
}
