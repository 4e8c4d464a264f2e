// Stand-in for Compose foundation's ScrollState (Google Maven): the scroll position as a plain
// value. Nothing is measured without a window, so there is no room to scroll (maxValue 0) and no
// scroll is ever in progress; a scroll moves the value within 0..maxValue.
package androidx.compose.foundation

import androidx.compose.foundation.gestures.p0_2

open class ScrollState(initial: Int) : p0_2 {
    var value: Int = initial
    var maxValue: Int = 0
    val isScrollInProgress: Boolean get() = false

    override fun dispatchRawDelta(delta: Float): Float {
        val target = (value + delta).coerceIn(0f, maxValue.toFloat())
        val consumed = target - value
        value = Math.round(target)
        return consumed
    }
}
