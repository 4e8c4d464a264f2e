package com.calreren.sdk.ui

/**
 * Invoking this registers nothing on the listener.
 */
internal object SubmitButtonBindings : (AttributeListener) -> Unit {
    override fun invoke(listener: AttributeListener) {
        // No attributes are bound for this box type
    }
}
