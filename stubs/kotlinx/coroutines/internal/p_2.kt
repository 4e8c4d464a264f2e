// Stand-in for R8's short name of kotlinx.coroutines.internal.MainDispatcherLoader: a is the main
// dispatcher (Dispatchers.Main).
package kotlinx.coroutines.internal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.d_2

object p_2 {
    @JvmField
    val a: Any = d_2(Dispatchers.Main)
}
