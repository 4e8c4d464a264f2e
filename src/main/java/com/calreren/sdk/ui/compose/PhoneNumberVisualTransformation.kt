/*
 * Formats typed text as a US phone number for display: each filter call replays the whole input
 * through one as-you-type formatter and pairs the formatted result with an offset mapping.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlin.jvm.internal.Ref

class PhoneNumberVisualTransformation : VisualTransformation {
    private val phoneFormatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter("US")

    companion object {}

    override fun filter(text: AnnotatedString): TransformedText {
        // The formatter keeps earlier input, so without this reset each call would append to the
        // previous text.
        phoneFormatter.clear()
        // Feed the whole input through the formatter; the last result is the formatted number.
        var textString = ""
        for (char in text) {
            textString = phoneFormatter.inputDigit(char)
        }
        return TransformedText(text = AnnotatedString(textString), offsetMapping = PhoneOffsetMapping(Ref.ObjectRef<String>().apply { element = text.text }, AnnotatedString(textString)))
    }
}
