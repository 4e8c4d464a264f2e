/*
 * The main pane of the modal drawer in LayoutContent. On each composition that is not skipped, it
 * reads the current value of appViewState.root and renders it with CalrerenRoot, passing null
 * through unchanged.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.calreren.sdk.ui.AppRoot
import com.calreren.sdk.ui.compose.CalrerenRoot

internal class CalrerenRootContent(
    private val appViewState: AppViewState,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0b00001011) == 0b00000010) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val value = appViewState.root.value
        CalrerenRoot(value as AppRoot?)
    }
}
