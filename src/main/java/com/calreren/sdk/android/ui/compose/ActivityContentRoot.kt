/*
 * The outermost activity content: provides the layout's logger as LocalLogger and composes
 * ActivityContentScaffold inside it. Every composable the scaffold reaches, down to
 * layout.content, can read that logger.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.composableLambda

internal class ActivityContentRoot(
    private val layout: JGOMainComposeLayout,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // This is the same skip test the other wrappers use: an unchanged call on a skipping
        // composer returns without composing anything.
        if ((changed and 0b00001011) == 0b00000010) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        CompositionLocalProvider(
            LocalLogger provides layout.logger,
            composableLambda(composer, 491832667, ActivityContentScaffold(layout)),
            composer,
            56,
        )
    }
}
