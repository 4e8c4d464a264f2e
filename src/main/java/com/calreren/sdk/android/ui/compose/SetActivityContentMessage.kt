/*
 * Supplies the fixed text setActivityContent() on demand; a single shared object is enough because
 * it captures nothing.
 */
package com.calreren.sdk.android.ui.compose

internal object SetActivityContentMessage : () -> String {
    override fun invoke() = "setActivityContent()"
}
