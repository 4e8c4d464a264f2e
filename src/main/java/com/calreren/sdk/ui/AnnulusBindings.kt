/*
 * Registers one handler for eight annulus attributes on an attribute listener. When any of them
 * changes, the handler rebuilds AnnulusParameters from the linked AnnulusBox and stores it in the
 * view's ChoiceState selection.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.AnnulusBox
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.ui.compose.ChoiceState

/**
 * The binding passed in must be a ChoiceState, or the cast throws ClassCastException.
 */
internal val annulusBindings = { listener: AttributeListener ->
    listener.observe(
        JGONodeAttributeKey.ANNULUSBOX_ANIMATE_CHANGES,
        JGONodeAttributeKey.ANNULUSBOX_ARC,
        JGONodeAttributeKey.BOX_COLOR,
        JGONodeAttributeKey.ANNULUSBOX_END_CAP_ROUNDING,
        JGONodeAttributeKey.ANNULUSBOX_RADIUS,
        JGONodeAttributeKey.ANNULUSBOX_START_ANGLE,
        JGONodeAttributeKey.ANNULUSBOX_START_CAP_ROUNDING,
        JGONodeAttributeKey.ANNULUSBOX_THICKNESS
    ) { bind: ViewBinding, linkedBox: AnnulusBox ->
        val p = AnnulusParameters(linkedBox)
        (bind as ChoiceState).selection.value = p
    }
}
