@file:JvmName("BoxAnimations")

package com.calreren.sdk.box

import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.ui.tasks.Scope
import com.calreren.sdk.ui.tasks.TaskExecutor
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.coroutines.EmptyCoroutineContext

private const val FRAME_MILLIS = 16L

/**
 * Moves a box attribute from startValue (its current value when null) to endValue over the
 * duration, one step a frame along the easing curve, on the main thread; the last step sets
 * endValue. An animation still running on the same attribute is cancelled when overrideExisting
 * holds; otherwise it runs on and the new one is dropped.
 */
fun launchBoxAnimation(
    animator: BoxAnimator,
    executor: TaskExecutor,
    box: JGOBox,
    key: JGONodeAttributeKey,
    durationMillis: Long,
    easing: BoxAnimator.AnimateEasing,
    startValue: Float?,
    endValue: Float,
    overrideExisting: Boolean,
) {
    val attribute = box.getAttributeParam(key) ?: return
    synchronized(animator.animations) {
        val running = animator.animations[attribute]
        if (running != null && running.isActive) {
            if (!overrideExisting) return
            running.cancel()
        }
        animator.animations[attribute] = executor.launch(Scope.FOREGROUND, EmptyCoroutineContext) {
            val from = startValue ?: (attribute.evaluateIfNeeded() as? Number)?.toFloat() ?: endValue
            val frames = (durationMillis / FRAME_MILLIS).coerceAtLeast(1)
            for (frame in 1..frames) {
                delay(FRAME_MILLIS)
                val t = frame.toFloat() / frames
                attribute.setValue(from + (endValue - from) * ease(easing, t))
            }
        }
    }
}

/** The eased progress at t in [0, 1]: quadratic in, out and in-out, or linear. */
private fun ease(easing: BoxAnimator.AnimateEasing, t: Float): Float = when (easing) {
    BoxAnimator.AnimateEasing.LINEAR -> t
    BoxAnimator.AnimateEasing.EASE_IN -> t * t
    BoxAnimator.AnimateEasing.EASE_OUT -> t * (2 - t)
    BoxAnimator.AnimateEasing.EASE_IN_OUT -> if (t < 0.5f) 2 * t * t else -1 + (4 - 2 * t) * t
}
