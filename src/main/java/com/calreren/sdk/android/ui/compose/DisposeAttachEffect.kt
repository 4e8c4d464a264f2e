/*
 * Effect body for the DisposableEffect keyed on appViewModel in ActivityContentScaffold. It
 * returns the result x0_2 builds from the layout, which is disposed when the key changes or the
 * scaffold leaves.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.animation.core.x0_2
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class DisposeAttachEffect(
    private val layout: JGOMainComposeLayout,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffect: DisposableEffectScope): DisposableEffectResult = x0_2(layout, 6)
}
