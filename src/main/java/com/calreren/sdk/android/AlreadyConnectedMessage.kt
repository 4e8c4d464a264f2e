/*
 * Supplies the fixed "Already connected" text, built only when invoked.
 */
package com.calreren.sdk.android

private object AlreadyConnectedMessage : () -> String {
    override fun invoke(): String {
        return "Already connected"
    }
}
