/*
 * Builds the log message for a pair-device response reporting failure, with the error text
 * appended.
 */
package com.calreren.sdk.integration.oasis

internal class PairResponseFailedLog(private val errors: String) : () -> String {
    override fun invoke(): String =
        "'connect_pairdevice' response success==false. $errors"
}
