/*
 * Stateless singleton giving a constant log text, built only when invoked.
 */
package com.calreren.sdk.infra

internal object SplashInitializedMessage : () -> String {
    override fun invoke(): String = "Initialized with splash screen"
}
