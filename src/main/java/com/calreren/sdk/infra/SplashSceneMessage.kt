/*
 * Stateless singleton giving a constant log text, built only when invoked.
 */
package com.calreren.sdk.infra

internal object SplashSceneMessage : () -> String {
    override fun invoke(): String = "Switched to splash screen"
}
