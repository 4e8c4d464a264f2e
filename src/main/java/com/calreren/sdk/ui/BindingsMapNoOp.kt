/*
 * Supplies an attribute-registration callback whose invoke leaves the listener untouched.
 */
package com.calreren.sdk.ui

/** Registers no bindings. */
internal object BindingsMapNoOp: (AttributeListener) -> Unit {
    override fun invoke(receiver: AttributeListener) {
    }
}
