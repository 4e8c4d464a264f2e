package com.calreren.sdk.ui

import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.box.params.PlaceholderDescription
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.ui.compose.TextFieldState
import com.calreren.sdk.util.HexColor

/**
 * Each handler gets the view state and the box. The first two apply to any state type, while the
 * last three cast to TextFieldState and throw on any other type.
 */
internal object JGOViewBindingsBindingsMap12 : (AttributeListener) -> Unit {
    override fun invoke(listener: AttributeListener) {
        listener.observe(JGONodeAttributeKey.FORMFIELDBOX_ENABLED) { state, box -> state.setEnabled(box.isEnabled()) }
        listener.observe(JGONodeAttributeKey.BOX_FG_COLOR) { state, box -> state.setColor(box.foregroundColor()) }

        // The is-check skips states that are not a TextFieldState, so this binding is harmless on
        // other state types.
        listener.observe(JGONodeAttributeKey.FORMFIELDBOX_CURRENTVALUE) { state, box -> if (state is TextFieldState) state.setText(box.textField.currentValue()) }
        listener.observe(JGONodeAttributeKey.FORMFIELDBOX_VALID) { state, box -> if (state is TextFieldState) state.setValid(box.textField.isValid()) }

        // All six keys feed one validator, so a change to any of them replaces the whole validator
        // rather than one rule.
        listener.observe(
            JGONodeAttributeKey.FORMFIELDBOX_TEXT_KEYBOARD,
            JGONodeAttributeKey.FORMFIELDBOX_TEXT_CAPITALIZATION,
            JGONodeAttributeKey.FORMFIELDBOX_TEXT_CONTENT_TYPE,
            JGONodeAttributeKey.FORMFIELDBOX_TEXT_ISPASSWORD,
            JGONodeAttributeKey.FORMFIELDBOX_ALLOWEDCHARS,
            JGONodeAttributeKey.BOX_MAXLENGTH
        ) { textFieldState, box -> if (textFieldState is TextFieldState) textFieldState.setValidator(box.textField.validator()) }

        listener.observe(
            JGONodeAttributeKey.FORMFIELDBOX_TEXT_PLACEHOLDER,
            JGONodeAttributeKey.FORMFIELDBOX_TEXT_PLACEHOLDER_COLOR
        ) { textFieldState, box ->
            val text = box.placeholder.text.value
            // A blank placeholder text means no placeholder at all
            (textFieldState as TextFieldState).placeholder.value =
                text?.takeIf { it.isNotBlank() }?.let {
                    // The color falls back to #a9a9a9 when HexColor.parse returns null for the
                    // placeholder color.
                    PlaceholderDescription(
                        placeholder = it,
                        color = HexColor.parse(box.placeholder.color.value)
                            ?: HexColor("#a9a9a9")
                    )
                }
        }

        // A change to any of the four font attributes resolves the full font again, with
        // ParserState.DEFAULT as the context.
        listener.observe(
            JGONodeAttributeKey.FONT_FAMILY,
            JGONodeAttributeKey.FONT_SIZE,
            JGONodeAttributeKey.FONT_STYLE,
            JGONodeAttributeKey.FONT_WEIGHT
        ) { textFieldState, box ->
            (textFieldState as TextFieldState).fontParams.value = box.font.resolve(ParserState.DEFAULT)
        }
        listener.observe(
            JGONodeAttributeKey.FORMFIELDBOX_TEXT_ENTER_KEY_HINT,
        ) { textFieldState, box ->
            (textFieldState as TextFieldState).enterKeyHint.value = box.enterKeyHint.value
        }
    }
}
