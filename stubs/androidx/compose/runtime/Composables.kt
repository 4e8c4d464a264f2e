// Stand-in for Compose runtime (Google Maven). Compose is a renderer here: there is no composer,
// so a composable is a plain function, remembered values are computed on each call, effects run at
// once, and content lambdas are run as they are given.
package androidx.compose.runtime

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.BINARY)
annotation class Composable

interface State<out T> {
    val value: T
}

private class SnapshotMutableState<T>(override var value: T) : MutableState<T>

fun <T> mutableStateOf(value: T): MutableState<T> = SnapshotMutableState(value)

fun <T> remember(vararg keys: Any?, calculation: () -> T): T = calculation()

fun <T> key(vararg keys: Any?, block: () -> T): T = block()

fun rememberCoroutineScope(): CoroutineScope = CoroutineScope(EmptyCoroutineContext)

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult {
            override fun dispose() = onDisposeEffect()
        }
}

interface DisposableEffectResult {
    fun dispose()
}

fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    DisposableEffectScope().effect()
}

open class CompositionLocal<T>(private val defaultFactory: () -> T) {
    /** The values that enclosing CompositionLocalProviders give, innermost last. */
    internal val provided = ArrayDeque<T>()
    val current: T get() = if (provided.isEmpty()) defaultFactory() else provided.last()
}

class ProvidableCompositionLocal<T>(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T): ProvidedValue<T> = ProvidedValue(this, value)
}

fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    ProvidableCompositionLocal(defaultFactory)

/** snapshotFlow: with no snapshot system to tell of changes, it gives the block's current value once. */
fun <T> snapshotFlow(block: () -> T): kotlinx.coroutines.flow.Flow<T> = kotlinx.coroutines.flow.flow { emit(block()) }
