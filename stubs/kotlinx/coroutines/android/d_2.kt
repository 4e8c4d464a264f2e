// Stand-in for R8's short name of kotlinx.coroutines.android.HandlerContext (the main-thread
// dispatcher): hands each call on to Dispatchers.Main; f is its immediate form.
package kotlinx.coroutines.android

import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

class d_2(private val dispatcher: MainCoroutineDispatcher, isImmediate: Boolean = false) : MainCoroutineDispatcher() {
    @JvmField
    val f: d_2 = if (isImmediate) this else d_2(dispatcher.immediate, true)
    override val immediate: MainCoroutineDispatcher get() = f
    override fun isDispatchNeeded(context: CoroutineContext) = dispatcher.isDispatchNeeded(context)
    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)
}
