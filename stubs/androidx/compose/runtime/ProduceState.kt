// Stand-in for Compose runtime's produceState, State delegation and CompositionLocalProvider
// (Google Maven): the producer starts at once on its own scope and sets the state; provided values
// are what the content reads from their locals while it runs.
package androidx.compose.runtime

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

interface ProduceStateScope<T> : MutableState<T>, CoroutineScope

@Composable
fun <T> produceState(initialValue: T, vararg keys: Any?, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> {
    val state = mutableStateOf(initialValue)
    val scope = object : ProduceStateScope<T>, MutableState<T> by state,
        CoroutineScope by CoroutineScope(EmptyCoroutineContext) {}
    scope.launch { scope.producer() }
    return state
}

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

class ProvidedValue<T>(val compositionLocal: CompositionLocal<T>, val value: T) {
    internal fun push() = compositionLocal.provided.addLast(value)
}

@Composable
fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) {
    values.forEach { it.push() }
    try {
        content()
    } finally {
        values.forEach { it.compositionLocal.provided.removeLast() }
    }
}
