/*
 * Stateless singleton giving a constant log text, built only when invoked.
 */
package com.calreren.sdk.infra

internal object AppCreatedMessage : () -> String {
    override fun invoke(): String = "init()"
}
