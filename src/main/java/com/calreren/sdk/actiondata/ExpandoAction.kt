package com.calreren.sdk.actiondata

import com.calreren.sdk.box.BoxAnimator
import com.calreren.sdk.box.JGOAxis
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.parsers.ParserState
import kotlin.jvm.internal.m_2
import kotlin.time.Duration.Companion.milliseconds

class ExpandoAction(
    private val params: ActionRequest
) : Action {
    override suspend fun perform(context: ActionContext): Any? {
        val axisStr = m_2.A0(params.forIndex(0))
        // Any value other than "horizontal", including null, selects vertical.
        val axis = if (axisStr == "horizontal") JGOAxis.HORIZONTAL else JGOAxis.VERTICAL

        val behaviorStr = m_2.A0(params.forIndex(1))
        // A missing or unrecognised behaviour falls back to toggle.
        val behavior = when (behaviorStr) {
            "open" -> ExpandoBehavior.OPEN
            "close" -> ExpandoBehavior.CLOSE
            else -> ExpandoBehavior.TOGGLE
        }

        // Without a target box the action does nothing.
        val box = m_2.e0(params.forIndex(2)) ?: return Unit

        // Skipping here avoids starting a second animation on a box that is already moving.
        if (box.animating) {
            context.logger.warn("ADExpando", null) {
                "Box $box is already animating"
            }
            return Unit
        }

        // A TOGGLE opens a box whose extent on the axis is 0, and closes any other.
        val closed = (box.getAttributeValue(if (axis == JGOAxis.HORIZONTAL) JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_WIDTH
            else JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_HEIGHT, ParserState.EMPTY) as? Number)?.toFloat() == 0f
        // OPEN grows to the largest child extent on the axis, for example 240 when the tallest
        // child is 240. CLOSE, and TOGGLE on an open box, pass 0.
        val value: Float = if (behavior == ExpandoBehavior.OPEN || (behavior == ExpandoBehavior.TOGGLE && closed)) {
            if (axis == JGOAxis.VERTICAL) (box.maxChildExtentY.evaluateIfNeeded() as Number).toFloat()
            else (box.maxChildExtentX.evaluateIfNeeded() as Number).toFloat()
        } else {
            0f
        }

        // The final value is set on completion only for TOGGLE.
        context.animator.animateBox(
            box,
            if (axis == JGOAxis.HORIZONTAL) {
                JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_WIDTH
            } else {
                JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_HEIGHT
            },
            500.milliseconds.inWholeMilliseconds,
            BoxAnimator.AnimateEasing.EASE_OUT,
            null,
            value,
            behavior == ExpandoBehavior.TOGGLE,
        )

        return Unit
    }

    /** Whether the animator runs an animation of the box's intrinsic width or height. */
    private val JGOBox.animating: Boolean
        get() = params.scene.context.animator.animations.let { running ->
            synchronized(running) {
                listOf(JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_WIDTH, JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_HEIGHT)
                    .any { running[getAttributeParam(it)]?.isActive == true }
            }
        }

    override fun toString(): String = "EXPANDO>${m_2.e0(params.forIndex(2))}"
}
