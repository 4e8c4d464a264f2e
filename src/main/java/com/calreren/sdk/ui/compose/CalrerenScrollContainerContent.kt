/*
 * Captures every argument of a CalrerenScrollContainer call, including the child content lambda
 * and the default mask, so the call can run again with a fresh Composer.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.calreren.sdk.ui.ComponentModel

// Re-invokes CalrerenScrollContainer when its recompose scope restarts.
internal class CalrerenScrollContainerContent(
    private val scrollModel: ComponentModel,
    private val modifier: Modifier,
    private val content: (Composer, Int) -> Unit,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The stored flags get bit 0 set and default passes through unchanged; the flags given to
        // invoke are not used.
        CalrerenScrollContainer(scrollModel, modifier, content, composer, updateChangedFlags(changed or 1), default)
    }
}
