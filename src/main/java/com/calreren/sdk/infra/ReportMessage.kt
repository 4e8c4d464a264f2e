/*
 * Formats a severity and a throwable lazily, e.g. ERROR with an exception gives "ERROR exception:
 * " plus its text.
 */
package com.calreren.sdk.infra

internal class ReportMessage(
    private val severity: `JGOLogger$ReportedError$Severity`,
    private val error: Throwable
) : () -> String {
    override fun invoke(): String {
        return "$severity exception: $error"
    }
}
