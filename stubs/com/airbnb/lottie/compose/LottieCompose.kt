// Stand-in for Lottie's Compose API (com.airbnb.android:lottie-compose, an AAR): the composition is
// fetched from its URL and read by the LottieComposition stand-in; LottieAnimation draws nothing,
// as Compose here is no renderer.
package com.airbnb.lottie.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.model.KeyPath
import java.net.URL
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

sealed interface LottieCompositionSpec {
    data class Url(val url: String) : LottieCompositionSpec
}

class LottieCompositionResult : State<LottieComposition?> {
    internal val deferred = CompletableDeferred<LottieComposition>()

    override val value: LottieComposition?
        get() = if (deferred.isCompleted && !deferred.isCancelled) runCatching { deferred.getCompleted() }.getOrNull() else null

    suspend fun await(): LottieComposition = deferred.await()
}

@Composable
fun rememberLottieComposition(spec: LottieCompositionSpec): LottieCompositionResult {
    // Unlike the library, which remembers the result across recompositions, each call here makes a
    // new result and starts a fresh download.
    val result = LottieCompositionResult()
    CoroutineScope(Dispatchers.IO).launch {
        runCatching { LottieComposition.fromJson(URL((spec as LottieCompositionSpec.Url).url).readText()) }
            .onSuccess { result.deferred.complete(it) }
            .onFailure { result.deferred.completeExceptionally(it) }
    }
    return result
}

class LottieDynamicProperty<T>(val property: T, val keyPath: KeyPath, val value: T)

class LottieDynamicProperties(val properties: List<LottieDynamicProperty<*>>)

@Composable
fun LottieAnimation(
    composition: LottieComposition?,
    progress: () -> Float,
    modifier: Modifier = Modifier,
    dynamicProperties: LottieDynamicProperties? = null,
) {}
