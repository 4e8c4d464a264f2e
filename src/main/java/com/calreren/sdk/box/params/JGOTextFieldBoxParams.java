/*
 * Builds a text field's six input attributes from its model through the parent box's createParam.
 * Each call pairs a model value with its attribute key, a value type and a default, and
 * getAttribute returns the results by key. Five attributes share one value type; isPassword uses
 * another.
 */
package com.calreren.sdk.box.params;

import com.calreren.sdk.box.AttributeProvider2;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.network.models.JGOTextFieldBoxModel;

public final class JGOTextFieldBoxParams implements AttributeProvider2 {
    public final NodeAttribute placeholder;
    public final NodeAttribute placeholderColor;
    public final NodeAttribute keyboard;
    public final NodeAttribute isPassword;
    public final NodeAttribute capitalization;
    public final NodeAttribute contentType;

    public JGOTextFieldBoxParams(JGOBox parentBox, JGOTextFieldBoxModel spec) {
        placeholder = parentBox.createParam(
            spec.getPlaceholder(),
            JGONodeAttributeKey.FORMFIELDBOX_TEXT_PLACEHOLDER,
            com.google.android.gms.wearable.internal.h0_2.c,
            null
        );
        // The placeholder color is the only one of the five shared-type attributes with a non-null
        // default, the fixed string "0xa9a9a9"; the others pass null as their default.
        placeholderColor = parentBox.createParam(
            spec.getPlaceholderColor(),
            JGONodeAttributeKey.FORMFIELDBOX_TEXT_PLACEHOLDER_COLOR,
            com.google.android.gms.wearable.internal.h0_2.c,
            "0xa9a9a9"
        );
        keyboard = parentBox.createParam(
            spec.getKeyboard(),
            JGONodeAttributeKey.FORMFIELDBOX_TEXT_KEYBOARD,
            com.google.android.gms.wearable.internal.h0_2.c,
            null
        );
        // isPassword uses a different value type from the rest and passes Boolean.FALSE as its
        // default.
        isPassword = parentBox.createParam(
            spec.getPassword(),
            JGONodeAttributeKey.FORMFIELDBOX_TEXT_ISPASSWORD,
            com.bugsnag.android.l1_2.e,
            Boolean.FALSE
        );
        capitalization = parentBox.createParam(
            spec.getCapitalization(),
            JGONodeAttributeKey.FORMFIELDBOX_TEXT_CAPITALIZATION,
            com.google.android.gms.wearable.internal.h0_2.c,
            null
        );
        contentType = parentBox.createParam(
            spec.getContentType(),
            JGONodeAttributeKey.FORMFIELDBOX_TEXT_CONTENT_TYPE,
            com.google.android.gms.wearable.internal.h0_2.c,
            null
        );
    }

    @Override
    public final NodeAttribute getAttribute(JGONodeAttributeKey attrKey) {
        // Returns null for every key that is not one of the six form-field text keys.
        switch (attrKey) {
            case FORMFIELDBOX_TEXT_PLACEHOLDER:
                return placeholder;
            case FORMFIELDBOX_TEXT_PLACEHOLDER_COLOR:
                return placeholderColor;
            case FORMFIELDBOX_TEXT_KEYBOARD:
                return keyboard;
            case FORMFIELDBOX_TEXT_ISPASSWORD:
                return isPassword;
            case FORMFIELDBOX_TEXT_CAPITALIZATION:
                return capitalization;
            case FORMFIELDBOX_TEXT_CONTENT_TYPE:
                return contentType;
            default:
                return null;
        }
    }
}
