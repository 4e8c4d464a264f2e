/*
 * The innermost activity wrapper: unless the composer can skip, it passes the shared AppViewState
 * to layout.content, which composes inside the image-loader scope that
 * ActivityContentLocalProvider sets up.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal class ActivityContentProvider(
    private val layout: JGOMainComposeLayout,
    private val state: AppViewState,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0b00001011) == 0b00000010) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        layout.content(state, composer, 0b01001000)
    }
}
