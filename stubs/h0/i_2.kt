// Stand-in for kotlinx.coroutines' Mutex() under an R8 short name: an unlocked mutex.
package h0

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.a_2

object i_2 {
    @JvmStatic fun e(): a_2 = object : a_2, Mutex by Mutex() {}
}
