/*
 * Supplies the fixed log text for a scan that returned null and was skipped.
 */
package com.calreren.sdk.actiondata

import functions.Supplier

private object ScanNullSkippedMessage: Supplier<String> {
    override fun invoke(): String = "Scan returned null, skipping action"
}
