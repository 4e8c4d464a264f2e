// Stand-in for R8's short name of kotlinx.coroutines.flow.StateFlowKt: c makes a MutableStateFlow.
package kotlinx.coroutines.flow

object j_2 {
    @JvmStatic
    fun <T> c(value: T): v0_2<T> = v0_2(MutableStateFlow(value))
}
