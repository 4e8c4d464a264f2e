/*
 * Returns the given offset unchanged, so 120 stays 120.
 */
package com.calreren.sdk.ui.compose

internal object IdentityOffset2 : Function1<Int, Int> {
    override fun invoke(value: Int) = value
}
