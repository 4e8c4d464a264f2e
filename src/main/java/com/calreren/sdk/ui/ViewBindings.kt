/*
 * Runs the binding actions registered for each changed attribute of a box against its binding
 * target. Two tables are consulted: one common to every box, and one per box type, built once from
 * the JGOBoxType enum. applyBoxAttributes handles each changed attribute in turn. It first runs
 * that attribute's common actions, then the actions from the table for the box's type, if that
 * type has one.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.JGOBoxType
import com.calreren.sdk.box.params.JGONodeAttributeKey

object ViewBindings {
    /**
     * Shared by every box type, so an action registered here runs whatever box.type is.
     */
    private val commonBindings = MapBuilder2(JGOViewBindings.COMMON)

    /**
     * Built once, with one entry per box type. The exhaustive when forces a decision for every new
     * JGOBoxType. The rule sets are the objects named in the branches, and the values of
     * AnnulusBindings.kt and RadialGradientBindings.kt.
     */
    private val bindingsMap = JGOBoxType.values().associateWith { type ->
        when (type) {
            // These four container types share one rule set.
            JGOBoxType.BOX, JGOBoxType.FLEX,
            JGOBoxType.NON_SCROLLING_BOX, JGOBoxType.NON_SCROLLING_FLEX ->
                MapBuilder2(BindingsMapNoOp)
            JGOBoxType.INCLUDE ->
                MapBuilder2(IncludeBoxBindings)
            JGOBoxType.REPLICATOR, JGOBoxType.NON_SCROLLING_REPLICATOR ->
                MapBuilder2(bindingsMapReplicator)
            JGOBoxType.IMAGE ->
                MapBuilder2(bindingsMapImage)
            JGOBoxType.VIDEO ->
                MapBuilder2(VideoBoxBindings)
            JGOBoxType.TEXT ->
                MapBuilder2(TextBoxBindings)
            JGOBoxType.GRADIENT ->
                MapBuilder2(GradientBoxBindings)
            JGOBoxType.RADIAL_GRADIENT ->
                MapBuilder2(radialGradientBindings)
            JGOBoxType.ANNULUS ->
                MapBuilder2(annulusBindings)
            JGOBoxType.WEBVIEW ->
                MapBuilder2(WebviewBindingRegistration)
            JGOBoxType.PDF ->
                MapBuilder2(PdfBindingRegistration)
            JGOBoxType.TEXTFIELD, JGOBoxType.TEXTAREA ->
                MapBuilder2(FormTextBoxBindings)
            JGOBoxType.SUBMITBUTTON ->
                MapBuilder2(SubmitButtonBindings)
            JGOBoxType.PAGER ->
                MapBuilder2(PagerBoxBindings)
            JGOBoxType.BARCODE ->
                MapBuilder2(BarcodeBoxBindings)
            JGOBoxType.SLIDER ->
                MapBuilder2(SliderBoxBindings)
            JGOBoxType.SWITCH ->
                MapBuilder2(SwitchBoxBindings)
            JGOBoxType.LOADING ->
                MapBuilder2(LoadingBoxBindings)
            JGOBoxType.SIGNATURE ->
                MapBuilder2(SignatureBoxBindings)
            JGOBoxType.LOTTIE ->
                MapBuilder2(LottieBoxBindings)
            JGOBoxType.EMBED ->
                MapBuilder2(embedBindings)
            // These types map to null, so applyBoxAttributes runs only the common actions for
            // them.
            JGOBoxType.HIDDENFIELD,
            JGOBoxType.PULL,
            JGOBoxType.SHAKE,
            JGOBoxType.SWIPE,
            JGOBoxType.TIMER,
            JGOBoxType.HW_BTN -> null
        }
    }

    fun applyBoxAttributes(
        box: JGOBox,
        target: BindingTarget,
        attributes: Set<JGONodeAttributeKey>
    ) {
        // Attributes follow the set's iteration order. For each attribute, common actions always
        // run before type-specific ones.
        attributes.forEach { attribute ->
            (commonBindings.values[attribute] ?: emptySet()).forEach {
                it(target, box)
            }
            // Example: for a TEXT box with changed attribute X, the common X actions run, then
            // TextBoxBindings' X actions. A TIMER box stops after the common ones.
            bindingsMap[box.type]?.let { bindings ->
                (bindings.values[attribute] ?: emptySet()).forEach {
                    it(target, box)
                }
            }
        }
    }
}
