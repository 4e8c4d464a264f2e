/*
 * Supplies the fixed log text for a TTL refresh ignored because the tray root scene changed.
 */
package com.calreren.sdk.actiondata

import functions.Supplier

private object TrayTtlIgnoredMessage: Supplier<String> {
    override fun invoke(): String = "Tray root scene changed, ignoring TTL refresh"
}
