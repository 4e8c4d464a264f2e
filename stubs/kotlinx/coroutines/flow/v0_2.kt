// Stand-in for R8's short name of kotlinx.coroutines.flow.MutableStateFlow, as the Java files use
// it: a real MutableStateFlow, with j for setting its value.
package kotlinx.coroutines.flow

open class v0_2<T>(private val flow: MutableStateFlow<T>) : MutableStateFlow<T> by flow {
    fun j(value: T) {
        flow.value = value
    }
}
