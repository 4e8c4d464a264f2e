/*
 * Refresh callback for a scroll container: it raises isRefreshing, dispatches the pull child's
 * action once if that child is active, then clears the flag from a coroutine in scope.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.runtime.MutableState
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.ui.ComponentModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class CalrerenScrollContainerPullRefresh(
    private val scrollModel: ComponentModel,
    private val scope: CoroutineScope,
    private val isRefreshing: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isRefreshing.value = true
        // Throws ClassCastException if scrollModel is not a JGOBox.
        val box = scrollModel as JGOBox
        if ((box.pullChild)?.isActive() == true) {
            box.pullChild?.apply {
                // A null action ends the apply block without dispatching, but the flag is still
                // reset below.
                params.scene.context.actionQueue.dispatchOnce(action ?: return@apply)
            }
        }
        // Reset the refreshing flag after 250 ms.
        scope.launch {
            delay(250L)
            isRefreshing.value = false
        }
    }
}
