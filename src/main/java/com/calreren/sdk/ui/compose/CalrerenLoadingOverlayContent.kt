/*
 * Holds the arguments of a CalrerenLoadingOverlay call so that call can run again with a new
 * Composer, reusing the stored change flags with bit 0 set instead of the flags passed in.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.calreren.sdk.ui.LoadingIndicator

// Re-invokes CalrerenLoadingOverlay when its recompose scope restarts.
internal class CalrerenLoadingOverlayContent(private val loadingIndicator: LoadingIndicator, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        CalrerenLoadingOverlay(loadingIndicator, composer, updateChangedFlags(changed or 1))
    }
}
