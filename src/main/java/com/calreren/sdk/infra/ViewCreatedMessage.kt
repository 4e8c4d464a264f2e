/*
 * Stateless singleton giving a constant log text, built only when invoked.
 */
package com.calreren.sdk.infra

internal object ViewCreatedMessage : () -> String {
    override fun invoke(): String = "onViewCreated()"
}
