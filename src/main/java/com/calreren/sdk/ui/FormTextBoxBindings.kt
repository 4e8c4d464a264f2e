package com.calreren.sdk.ui

import com.calreren.sdk.box.AbstractFormTextBox
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.box.params.JGOPlaceholderDescription
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.ui.compose.TextFieldState
import com.calreren.sdk.util.HexColor
import com.calreren.sdk.util.HexColorParser

/**
 * Each handler gets the view state and the box; the FormText*Binding handlers cast the state to
 * TextFieldState, as the last three here do, and throw on any other type.
 */
internal object FormTextBoxBindings : (AttributeListener) -> Unit {
    override fun invoke(listener: AttributeListener) {
        listener.observe(JGONodeAttributeKey.FORMFIELDBOX_ENABLED, action = FormTextEnabledBinding)
        listener.observe(JGONodeAttributeKey.BOX_FG_COLOR, action = FormTextColorBinding)

        listener.observe(JGONodeAttributeKey.FORMFIELDBOX_CURRENTVALUE, action = FormTextValueBinding)
        listener.observe(JGONodeAttributeKey.FORMFIELDBOX_VALID, action = FormTextErrorBinding)

        // All six keys feed one validator, so a change to any of them replaces the whole validator
        // rather than one rule.
        listener.observe(
            JGONodeAttributeKey.FORMFIELDBOX_TEXT_KEYBOARD,
            JGONodeAttributeKey.FORMFIELDBOX_TEXT_CAPITALIZATION,
            JGONodeAttributeKey.FORMFIELDBOX_TEXT_CONTENT_TYPE,
            JGONodeAttributeKey.FORMFIELDBOX_TEXT_ISPASSWORD,
            JGONodeAttributeKey.FORMFIELDBOX_ALLOWEDCHARS,
            JGONodeAttributeKey.BOX_MAXLENGTH,
            action = FormTextConfigBinding
        )

        listener.observe(
            JGONodeAttributeKey.FORMFIELDBOX_TEXT_PLACEHOLDER,
            JGONodeAttributeKey.FORMFIELDBOX_TEXT_PLACEHOLDER_COLOR
        ) { textFieldState: BindingTarget, box: AbstractFormTextBox ->
            val text = box.textValue.placeholder.value as String?
            // A blank placeholder text means no placeholder at all
            (textFieldState as TextFieldState).hint.value =
                text?.takeIf { it.isNotBlank() }?.let {
                    // The color falls back to #a9a9a9 when HexColorParser.parse returns null for the
                    // placeholder color.
                    JGOPlaceholderDescription(
                        it,
                        HexColorParser.parse(box.textValue.placeholderColor.value as String?)
                            ?: HexColor("#a9a9a9")
                    )
                }
        }

        // A change to any of the four font attributes resolves the full font again (the box's font
        // attributes are named placeholder), with ParserState.EMPTY as the context.
        listener.observe(
            JGONodeAttributeKey.FONT_FAMILY,
            JGONodeAttributeKey.FONT_SIZE,
            JGONodeAttributeKey.FONT_STYLE,
            JGONodeAttributeKey.FONT_WEIGHT
        ) { textFieldState: BindingTarget, box: AbstractFormTextBox ->
            (textFieldState as TextFieldState).fontParams.value = box.placeholder.resolve(ParserState.EMPTY)
        }
        listener.observe(
            JGONodeAttributeKey.FORMFIELDBOX_TEXT_ENTER_KEY_HINT,
        ) { textFieldState: BindingTarget, box: AbstractFormTextBox ->
            (textFieldState as TextFieldState).enterKeyHint.value = box.enterKeyHint.value
        }
    }
}
