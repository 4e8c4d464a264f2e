// Project code that R8 merged into one dispose-result class under a Compose package name: what an
// effect undoes when its key changes or the composition leaves. 6: the app view model's
// collections that attach started for the layout's view state are cancelled; 8: the view callback
// is released.
package androidx.compose.animation.core

import androidx.compose.runtime.DisposableEffectResult
import com.calreren.sdk.android.ui.compose.JGOMainComposeLayout
import com.calreren.sdk.ui.ViewCallback
import kotlinx.coroutines.cancelChildren

class x0_2(private val target: Any?, private val variant: Int) : DisposableEffectResult {
    override fun dispose() {
        when (variant) {
            6 -> (target as JGOMainComposeLayout).appViewModel.jobScope.scope.coroutineContext.cancelChildren()
            else -> (target as ViewCallback).onRelease()
        }
    }
}
