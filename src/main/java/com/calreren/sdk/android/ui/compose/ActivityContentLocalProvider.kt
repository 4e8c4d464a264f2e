/*
 * Makes the layout's Coil image loader the LocalImageLoader value and composes
 * ActivityContentProvider for the same layout and state inside that scope, so image loading below
 * the activity content uses that loader.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.composableLambda
import coil.compose.LocalImageLoader

internal class ActivityContentLocalProvider(
    private val layout: JGOMainComposeLayout,
    private val state: AppViewState,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the changed flags match this pattern and the composer reports that it is
        // skipping; in every other case the body recomposes.
        if ((changed and 0b00001011) == 0b00000010) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        CompositionLocalProvider(
            LocalImageLoader provides layout.coilImageLoader as coil.ImageLoader,
            composableLambda(composer, -835703097, ActivityContentProvider(layout, state)),
            composer,
            56,
        )
    }
}
