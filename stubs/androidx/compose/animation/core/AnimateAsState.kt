// Stand-in for Compose animation-core's animateFloatAsState, tween and spring (Google Maven): no frames run,
// so the state holds its target value at once.
package androidx.compose.animation.core

import androidx.compose.runtime.State

interface AnimationSpec<T>

class TweenSpec<T>(val durationMillis: Int, val delay: Int) : AnimationSpec<T>

class SpringSpec<T> : AnimationSpec<T>

fun <T> spring(): SpringSpec<T> = SpringSpec()

fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0): TweenSpec<T> = TweenSpec(durationMillis, delayMillis)

fun animateFloatAsState(targetValue: Float, animationSpec: AnimationSpec<Float> = tween()): State<Float> =
    object : State<Float> {
        override val value: Float = targetValue
    }
