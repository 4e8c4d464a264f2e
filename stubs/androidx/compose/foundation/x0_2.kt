// Stand-in for Compose foundation's ScrollState (Google Maven) under its R8 name: f = maxValue,
// g = value, b = isScrollInProgress.
package androidx.compose.foundation

class x0_2(initial: Int) : ScrollState(initial) {
    fun f(): Int = maxValue

    fun g(): Int = value

    fun b(): Boolean = isScrollInProgress
}
