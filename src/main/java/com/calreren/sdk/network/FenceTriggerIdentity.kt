/*
 * Function object that returns its nullable string argument unchanged.
 */
package com.calreren.sdk.network

internal object FenceTriggerIdentity : (String?) -> String? {
    override fun invoke(s: String?) = s
}
