/*
 * Supplies the body of a Compose DisposableEffect tied to one ViewCallback; each time it runs, it
 * returns what x0_2 yields for that view model and the argument 8.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.animation.core.x0_2
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.calreren.sdk.ui.ViewCallback

internal class ViewModelDisposableEffect(private val viewModel: ViewCallback) :
    (DisposableEffectScope) -> DisposableEffectResult {
    // Returns the dispose handler bound to the view model
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult =
        x0_2(viewModel, 8)
}
