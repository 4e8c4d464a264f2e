/*
 * Clears an announcing flag after pausing for 300 milliseconds.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun announceScrollBar(announcing: MutableState<Boolean>) {
    delay(300)
    announcing.value = false
}
