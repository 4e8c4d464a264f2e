/*
 * Builds the state shared by the whole activity tree and then composes that tree. It remembers a
 * coroutine scope tied to the composition. It then remembers an AppViewState built from the layout
 * and that scope, and attaches it to the layout's appViewModel. The state flows through
 * MaterialTheme, ActivityContentLocalProvider and ActivityContentProvider into layout.content. A
 * DisposableEffect keyed on the view model runs DisposeAttachEffect, and monitorSystemTheme is
 * composed last.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.composableLambda
import kotlin.coroutines.EmptyCoroutineContext

internal class ActivityContentScaffold(
    private val layout: JGOMainComposeLayout,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0b00001011) == 0b00000010) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val impl = composer as ComposerImpl

        // Remembered coroutine scope bound to this composition
        impl.startReplaceableGroup(773894976)
        impl.startReplaceableGroup(-492369756)
        var scopeHolder = impl.rememberedValue()
        // Composer.Empty means nothing is remembered yet. The scope is created once and kept,
        // wrapped in a canceller that cancels it when the remembered value leaves the composition.
        if (scopeHolder === Composer.Empty) {
            val compositionScope = createCompositionCoroutineScope(EmptyCoroutineContext, impl)
            val canceller = CompositionScopedCoroutineScopeCanceller(compositionScope)
            impl.updateRememberedValue(canceller)
            scopeHolder = canceller
        }
        impl.endReplaceableGroup()
        val coroutineScope = (scopeHolder as CompositionScopedCoroutineScopeCanceller).coroutineScope
        impl.endReplaceableGroup()

        val appViewModel = layout.appViewModel
        impl.startReplaceableGroup(631429883)
        val appViewModelChanged = impl.changed(appViewModel)
        var rememberedState = impl.rememberedValue()
        // A new AppViewState is built only when appViewModel is a different instance or nothing is
        // remembered yet. Otherwise the existing one, with its drawer state and mutex, survives
        // recomposition.
        if (appViewModelChanged || rememberedState === Composer.Empty) {
            val localAppViewState = AppViewState(layout, coroutineScope)
            rememberedState = localAppViewState
            // The view model is attached to the same instance that is then stored and read by the
            // tree. It is attached again each time the view model changes.
            layout.appViewModel.attach(localAppViewState)
            impl.updateRememberedValue(rememberedState)
        }
        val appViewState = rememberedState as AppViewState
        impl.endReplaceableGroup()

        MaterialTheme(
            null,
            null,
            null,
            composableLambda(impl, 751258119, ActivityContentLocalProvider(layout, appViewState)),
            impl,
            3072,
            7,
        )
        DisposableEffect(layout.appViewModel, DisposeAttachEffect(
            layout = layout
        ), impl)
        layout.monitorSystemTheme(impl, 8)
    }
}
