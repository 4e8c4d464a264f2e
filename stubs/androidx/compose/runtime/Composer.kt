// Stand-in for Compose runtime's Composer, ComposerImpl and the composer-form calls (Google Maven)
// as the Kotlin files written against compiled Compose call them. The composer is the one the Java
// files know under its R8 names (j_2, n_2): these members hand on to those; effects and providers
// run their block at once, as the other runtime stand-ins here do.
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

interface Composer : j_2 {
    companion object {
        val Empty: Any = i_2.a
    }
}

interface ComposerImpl : Composer, n_2 {
    val skipping: Boolean get() = A()

    fun skipToGroupEnd() = O()

    fun startReplaceableGroup(key: Int) {
        T(key)
    }

    fun endReplaceableGroup() {
        s(false)
    }

    fun rememberedValue(): Any? = J()

    fun updateRememberedValue(value: Any?) = e0(value)

    fun changed(value: Any?): Boolean = g(value)

    @Suppress("UNCHECKED_CAST")
    fun <T> consume(key: CompositionLocal<T>): T = l(key) as T
}

fun updateChangedFlags(flags: Int): Int = w_2.s(flags)

fun createCompositionCoroutineScope(coroutineContext: CoroutineContext, composer: Composer): CoroutineScope =
    w_2.k(coroutineContext, composer as n_2)

/** Remembered beside the scope it holds; the scope is cancelled when the composition forgets it. */
class CompositionScopedCoroutineScopeCanceller(val coroutineScope: CoroutineScope)

fun CompositionLocalProvider(value: ProvidedValue<*>, content: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) =
    CompositionLocalProvider(value) { content.invoke(composer, changed) }

fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult, composer: Composer) =
    DisposableEffect(key1, effect = effect)

fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer) =
    LaunchedEffect(key1, block = block)
