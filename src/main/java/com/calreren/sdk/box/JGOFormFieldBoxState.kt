package com.calreren.sdk.box

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the state of a form field box, stores the field's value
 * @property value Text value in the form field
 */
@Serializable
@SerialName("field")
data class JGOFormFieldBoxState(
    val value: String?,
) : BoxInstanceState() {
    override fun toString(): String {
        // Non-blank text is masked so it never appears; null or blank defers to BoxInstanceState's
        // toString.
        return if (!value.isNullOrBlank()) {
            "JGOFormFieldBoxState(value=[REDACTED])"
        } else {
            super.toString()
        }
    }
}
