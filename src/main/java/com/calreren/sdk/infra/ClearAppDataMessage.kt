/*
 * Stateless singleton giving a constant log text, built only when invoked.
 */
package com.calreren.sdk.infra

internal object ClearAppDataMessage : () -> String {
    override fun invoke(): String = "resetCalreren()"
}
