/*
 * Composes JGOVideoLayer for a stored ActionContext, using the changed flags captured at
 * construction.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.calreren.sdk.ui.ActionContext

internal class JGOVideoLayerContent(
    private val viewModel: ActionContext,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composerX: Composer, i: Int) {
        // Bit 0 is set before updateChangedFlags, so a changed value of 4 becomes 5 and 5 stays 5.
        JGOVideoLayer(viewModel, composerX, updateChangedFlags(changed or 0b1))
    }
}
