/*
 * Translates the form text box's text and validation attributes into one TextInputConfiguration
 * and stores it on the text field state, so every input option is replaced together on each call.
 * String attribute values are mapped to enum constants, and unknown or null values fall back to a
 * default constant.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.AbstractFormTextBox
import com.calreren.sdk.box.params.`JGOFormTextAttributes$Capitalization` as Capitalization
import com.calreren.sdk.box.params.`JGOFormTextAttributes$ContentType` as ContentType
import com.calreren.sdk.box.params.`JGOFormTextAttributes$KeyboardType` as KeyboardType
import com.calreren.sdk.box.params.TextInputConfiguration
import com.calreren.sdk.ui.compose.TextFieldState

internal object FormTextConfigBinding: (BindingTarget, AbstractFormTextBox) -> Unit {
    override fun invoke(bind: BindingTarget, linkedBox: AbstractFormTextBox) {

        val textValue = linkedBox.textValue
        // Only the keyboard value is lowercased before matching, so "Email" gives EMAIL here,
        // while capitalization and content type below must match exactly.
        val keyboardType = when ((textValue.keyboard.value as String?)?.lowercase()) {
            "number" -> KeyboardType.NUMBER
            "phone" -> KeyboardType.PHONE
            "email" -> KeyboardType.EMAIL
            "decimal" -> KeyboardType.DECIMAL
            else -> KeyboardType.DEFAULT
        }
        // This is an exact, case-sensitive match, so "First" falls through to CAPITALIZATION_NONE.
        val capitalization = when (textValue.capitalization.value) {
            "first" -> Capitalization.CAPITALIZATION_FIRST
            "all" -> Capitalization.CAPITALIZATION_ALL
            else -> Capitalization.CAPITALIZATION_NONE
        }
        val contentType = when(textValue.contentType.value) {
            "username" -> ContentType.USERNAME
            "phone" -> ContentType.PHONE
            "email" -> ContentType.EMAIL
            "name" -> ContentType.NAME
            "currentPassword" -> ContentType.CURRENT_PASSWORD
            "addressRegion" -> ContentType.ADDRESS_REGION
            "familyName" -> ContentType.FAMILY_NAME
            "streetAddressLine1" -> ContentType.STREET_ADDRESS_LINE_1
            "addressLocality" -> ContentType.ADDRESS_LOCALITY
            "streetAddressLine2" -> ContentType.STREET_ADDRESS_LINE_2
            "givenName" -> ContentType.GIVEN_NAME
            "fullStreetAddress" -> ContentType.FULL_STREET_ADDRESS
            "postalCode" -> ContentType.POSTAL_CODE
            "country" -> ContentType.COUNTRY
            else -> ContentType.NONE
        }
        // The cast needs a non-null Boolean, so a null isPassword value throws here.
        val isSecureEntry = textValue.isPassword.value as Boolean

        val validation = linkedBox.validation
        val allowedChars = (validation.allowedChars.value as String?).orEmpty()
        // Any number is truncated to Int and negatives become null, so -1 gives null and 12.7
        // gives 12.
        val maxLength = (validation.maxLength.value as Number).toInt().takeIf { it >= 0 }
        bind as TextFieldState
        bind.inputConfig.value = TextInputConfiguration(
            keyboardType,
            capitalization,
            contentType,
            isSecureEntry,
            allowedChars,
            maxLength
        )
    }
}
