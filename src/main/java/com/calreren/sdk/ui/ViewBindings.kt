package com.calreren.sdk.ui

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.JGOBoxType
import com.calreren.sdk.box.params.JGONodeAttributeKey

object ViewBindings {
    private val commonBindings = AttributeBindings(commonBindingRules)

    /**
     * Built once, with one entry per box type. The exhaustive when forces a decision for every new
     * JGOBoxType.
     */
    private val bindingsMap = JGOBoxType.values().associateWith { type ->
        when (type) {
            JGOBoxType.BOX, JGOBoxType.FLEX,
            JGOBoxType.NON_SCROLLING_BOX, JGOBoxType.NON_SCROLLING_FLEX ->
                AttributeBindings(boxBindings)
            JGOBoxType.INCLUDE ->
                AttributeBindings(bindingsMapInclude)
            JGOBoxType.REPLICATOR, JGOBoxType.NON_SCROLLING_REPLICATOR ->
                AttributeBindings(bindingsMapReplicator)
            JGOBoxType.IMAGE ->
                AttributeBindings(bindingsMapImage)
            JGOBoxType.VIDEO ->
                AttributeBindings(bindingsMapVideo)
            JGOBoxType.TEXT ->
                AttributeBindings(bindingsMapText)
            JGOBoxType.GRADIENT ->
                AttributeBindings(bindingsMapLinearGradient)
            JGOBoxType.RADIAL_GRADIENT ->
                AttributeBindings(radialGradientBindings)
            JGOBoxType.ANNULUS ->
                AttributeBindings(annulusBindings)
            JGOBoxType.WEBVIEW ->
                AttributeBindings(bindingsMapWebView)
            JGOBoxType.PDF ->
                AttributeBindings(bindingsMapPdf)
            JGOBoxType.TEXTFIELD, JGOBoxType.TEXTAREA ->
                AttributeBindings(bindingsMapField)
            JGOBoxType.SUBMITBUTTON ->
                AttributeBindings(bindingsMapSubmitButton)
            JGOBoxType.PAGER ->
                AttributeBindings(bindingsMapPager)
            JGOBoxType.BARCODE ->
                AttributeBindings(bindingsMapBarcode)
            JGOBoxType.SLIDER ->
                AttributeBindings(bindingsMapSlider)
            JGOBoxType.SWITCH ->
                AttributeBindings(bindingsMapSwitch)
            JGOBoxType.LOADING ->
                AttributeBindings(bindingsMapActivityIndicator)
            JGOBoxType.SIGNATURE ->
                AttributeBindings(signatureBindings)
            JGOBoxType.LOTTIE ->
                AttributeBindings(bindingsMapLottie)
            JGOBoxType.EMBED ->
                AttributeBindings(embedBindings)
            // These types have no type-specific bindings, so only the common handlers apply to
            // them.
            JGOBoxType.HIDDENFIELD,
            JGOBoxType.PULL,
            JGOBoxType.SHAKE,
            JGOBoxType.SWIPE,
            JGOBoxType.TIMER,
            JGOBoxType.HW_BTN -> null
        }
    }

    /**
     * For each attribute, common handlers run before type-specific ones. An attribute with no
     * registered handler is ignored.
     */
    fun applyBoxAttributes(
        box: JGOBox,
        target: BindingTarget,
        attributes: Set<JGONodeAttributeKey>
    ) {
        attributes.forEach { attribute ->
            (commonBindings.handlers[attribute] ?: emptySet()).forEach {
                it(target, box)
            }
            // This is null for the types mapped to null above, which skips the type-specific step.
            bindingsMap[box.type]?.let { bindings ->
                (bindings.handlers[attribute] ?: emptySet()).forEach {
                    it(target, box)
                }
            }
        }
    }
}
