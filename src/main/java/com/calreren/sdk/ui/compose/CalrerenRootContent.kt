/*
 * Stores the AppRoot and change flags of a CalrerenRoot call; each rerun passes the stored flags
 * with bit 0 set and ignores the flags argument.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.calreren.sdk.ui.AppRoot

// Re-invokes CalrerenRoot when its recompose scope restarts.
internal class CalrerenRootContent(private val rootViewModel: AppRoot, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        CalrerenRoot(rootViewModel, composer, updateChangedFlags(changed or 1))
    }
}
