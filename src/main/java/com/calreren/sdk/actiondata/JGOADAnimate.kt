/*
 * Reads seven positional parameters (a target box, an attribute key, a target value, a value type,
 * a duration in milliseconds, an easing name and a children flag) and hands them to the context
 * animator as one animation. It returns without animating when the box is missing, when the
 * attribute resolves to NONE or when the value is NaN.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.box.BoxAnimator
import com.calreren.sdk.box.params.JGONodeAttributeKey

import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class JGOADAnimate(
    private val params: ActionRequest,
) : Action {
    override suspend fun perform(context: ActionContext) {
        val box = kotlin.jvm.internal.m_2.e0(params.forIndex(0)) ?: return
        val keyString = kotlin.jvm.internal.m_2.A0(params.forIndex(1))
        val attribute = JGONodeAttributeKey.fromString(keyString)
        if (attribute == JGONodeAttributeKey.NONE) {
            context.logger.warn(TAG, null) { "Invalid animation attribute: $keyString" }
            return
        }

        // A missing value animates towards 0.
        val value = kotlin.jvm.internal.m_2.m0(params.forIndex(2)) ?: 0f
        // This may stay null and is passed on unchanged.
        val valueType = kotlin.jvm.internal.m_2.m0(params.forIndex(3))
        val durationMs = kotlin.jvm.internal.m_2.m0(params.forIndex(4)) ?: 0f
        // The Duration keeps a fraction, but inWholeMilliseconds later drops it, so 250.7 becomes
        // 250; a missing duration gives 0.
        val duration = durationMs.toDouble().toDuration(DurationUnit.MILLISECONDS)
        val easingString = kotlin.jvm.internal.m_2.A0(params.forIndex(5))
        // Unknown or missing names fall back to EASE_IN_OUT.
        val easing = when (easingString) {
            "easeInQuad" -> BoxAnimator.AnimateEasing.EASE_IN
            "easeOutQuad" -> BoxAnimator.AnimateEasing.EASE_OUT
            "linear" -> BoxAnimator.AnimateEasing.LINEAR
            else -> BoxAnimator.AnimateEasing.EASE_IN_OUT
        }
        val withChildren = kotlin.jvm.internal.m_2.d0(params.forIndex(6)) ?: false
        if (value.isNaN()) {
            return
        }
        context.animator.animateBox(
            box,
            attribute,
            duration.inWholeMilliseconds,
            easing,
            valueType,
            value,
            withChildren,
        )
    }

    override fun toString(): String = "ANIMATE>${kotlin.jvm.internal.m_2.e0(params.forIndex(0))}"

    companion object {
        private const val TAG = "ADAnimate"
    }
}
