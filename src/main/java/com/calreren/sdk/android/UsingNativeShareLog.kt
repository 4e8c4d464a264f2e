/*
 * Supplies the debug log text for when the native share path is used.
 */
package com.calreren.sdk.android

internal object UsingNativeShareLog : () -> String {
    override fun invoke(): String {
        return "Using native share"
    }
}
