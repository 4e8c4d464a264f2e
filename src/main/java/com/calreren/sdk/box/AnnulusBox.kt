/*
 * Holds the attribute parameters of a ring-segment box built from a JGOAnnulusBoxModel and routes
 * attribute changes and lookups for them. Each field is created once from a model value, an
 * attribute key and a default. getAttributeParam maps keys back to those fields, and dispatch
 * binds the box to a JGOAnnulusViewModel target. Changes to arc and start angle go to the scene
 * animator instead of the base class, and any other key falls through to JGOBox.
 */
package com.calreren.sdk.box

import com.bugsnag.android.l1_2
import com.google.android.gms.wearable.internal.h0_2
import com.calreren.sdk.box.params.AttributeValueType
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.box.params.NodeAttribute
import com.calreren.sdk.box.params.NodeAttributeValueType
import com.calreren.sdk.network.models.JGOAnnulusBoxModel
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.ui.BindingTarget
import com.calreren.sdk.ui.JGOAnnulusViewModel
import com.calreren.sdk.ui.ViewCallback
import com.calreren.sdk.ui.bindView

/**
 * Box drawing an annulus (ring segment) with configurable arc, start angle, radius and thickness.
 */
internal class AnnulusBox(p: BoxParameters) : JGOBox(p), ViewCallback, JGOAnnulusViewModel {
    companion object {
        /**
         * Fallback numbers passed to createAttrParam, each wrapped by the number value type: start
         * angle 0, thickness 5, radius 11 and arc 0.
         */
        private val DEFAULT_START_ANGLE = NodeAttributeValueType.numberType.wrapValue(0.0)
        private val DEFAULT_THICKNESS = NodeAttributeValueType.numberType.wrapValue(5.0)
        private val DEFAULT_RADIUS = NodeAttributeValueType.numberType.wrapValue(11.0)
        private val DEFAULT_ARC = NodeAttributeValueType.numberType.wrapValue(0.0)
    }

    /**
     * The spec must be a JGOAnnulusBoxModel; any other model type throws ClassCastException while
     * the box is being constructed.
     */
    private val model = p.spec as JGOAnnulusBoxModel
    /**
     * Private, so other code reaches it only by key through getAttributeParam.
     */
    private val animateChanges = createAttrParam(this, model.animateChanges, JGONodeAttributeKey.ANNULUSBOX_ANIMATE_CHANGES, l1_2.e)
    @JvmField val arc = createAttrParam(this, model.arc, JGONodeAttributeKey.ANNULUSBOX_ARC, DEFAULT_ARC)
    /**
     * Color and both cap-rounding flags use createParam with a value type and a plain default,
     * while the numeric fields pass this box and a wrapped number.
     */
    @JvmField val color = createParam(model.color, JGONodeAttributeKey.BOX_COLOR, h0_2.c, "#000000")
    @JvmField val endCapRounding = createParam(model.endCapRounding, JGONodeAttributeKey.ANNULUSBOX_END_CAP_ROUNDING, l1_2.e, false)
    @JvmField val radius = createAttrParam(this, model.radius, JGONodeAttributeKey.ANNULUSBOX_RADIUS, DEFAULT_RADIUS)
    @JvmField val startAngle = createAttrParam(this, model.startAngle, JGONodeAttributeKey.ANNULUSBOX_START_ANGLE, DEFAULT_START_ANGLE)
    @JvmField val startCapRounding = createParam(model.startCapRounding, JGONodeAttributeKey.ANNULUSBOX_START_CAP_ROUNDING, l1_2.e, false)
    @JvmField val thickness = createAttrParam(this, model.thickness, JGONodeAttributeKey.ANNULUSBOX_THICKNESS, DEFAULT_THICKNESS)

    /**
     * A target that is not a JGOAnnulusViewModel throws ClassCastException here.
     */
    override fun dispatch(target: BindingTarget) {
        val view = target as JGOAnnulusViewModel
        bindView(this, view)
    }

    override fun onRelease() = detachView()

    override fun onAttributeChanged(attrKey: JGONodeAttributeKey, value: Any?) {
        // Changes that arrive after disposal are dropped and reach neither the animator nor the
        // base class.
        if (disposed) return

        when (attrKey) {
            // The raw value is formatted through the arc's value type and widened to Double, so an
            // Int 90 reaches the animator as 90.0 together with the key. A result that is not a
            // Number throws ClassCastException.
            JGONodeAttributeKey.ANNULUSBOX_ARC ->
                params.scene.context.animator.animateAnnulus(
                    this,
                    attrKey,
                    (arc.valueType.formatValue(value, scheduler, ParserState.EMPTY) as Number).toDouble()
                )
            JGONodeAttributeKey.ANNULUSBOX_START_ANGLE ->
                params.scene.context.animator.animateAnnulus(
                    this,
                    attrKey,
                    (startAngle.valueType.formatValue(value, scheduler, ParserState.EMPTY) as Number).toDouble()
                )
            else -> super.onAttributeChanged(attrKey, value)
        }
    }

    /**
     * Resolves each key this box owns to its field, including BOX_COLOR, and defers every other
     * key to JGOBox.
     */
    override fun getAttributeParam(attrKey: JGONodeAttributeKey): NodeAttribute? {
        return when (attrKey) {
            JGONodeAttributeKey.ANNULUSBOX_ANIMATE_CHANGES ->
                animateChanges
            JGONodeAttributeKey.ANNULUSBOX_ARC -> arc
            JGONodeAttributeKey.BOX_COLOR -> color
            JGONodeAttributeKey.ANNULUSBOX_END_CAP_ROUNDING ->
                endCapRounding
            JGONodeAttributeKey.ANNULUSBOX_RADIUS -> radius
            JGONodeAttributeKey.ANNULUSBOX_START_ANGLE ->
                startAngle
            JGONodeAttributeKey.ANNULUSBOX_START_CAP_ROUNDING ->
                startCapRounding
            JGONodeAttributeKey.ANNULUSBOX_THICKNESS ->
                thickness
            else -> super.getAttributeParam(attrKey)
        }
    }
}
