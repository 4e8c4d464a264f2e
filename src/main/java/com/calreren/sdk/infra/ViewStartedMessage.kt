/*
 * Stateless singleton giving a constant log text, built only when invoked.
 */
package com.calreren.sdk.infra

internal object ViewStartedMessage : () -> String {
    override fun invoke(): String = "onViewStarted()"
}
