// Stand-in for Compose Material's SwipeableState of a drawer (Google Maven) under its R8 name:
// b() = the current value, j = the mutex its animations run under. Nothing is drawn, so an
// animation (k0_2) moves the state straight to its target.
package androidx.compose.material

import androidx.compose.animation.core.z0_2
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class o0(initialValue: DrawerValue, @Suppress("UNUSED_PARAMETER") animationSpec: z0_2, val confirmStateChange: (DrawerValue) -> Boolean) {
    internal var currentValue: DrawerValue = initialValue

    @JvmField
    val j = Mutator()

    fun b(): DrawerValue = currentValue

    /** One animation at a time: a block waits for the one before it. */
    class Mutator {
        private val mutex = Mutex()

        suspend fun a(block: suspend () -> Unit) = mutex.withLock { block() }
    }
}

/** The block of SwipeableState.animateTo(target, spec) (R8 name): the state moves to [a]. */
class k0_2(val a: DrawerValue, val b: o0, @Suppress("UNUSED_PARAMETER") c: z0_2) : suspend () -> Unit {
    override suspend fun invoke() {
        b.currentValue = a
    }
}
