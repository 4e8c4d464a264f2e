/*
 * Turns horizontal drags on a scroll container into swipe actions. Each drag's deltas are summed
 * into dragDistance, and when the drag ends the sign and size of that total choose the swipe
 * child's right or left request. The request is dispatched once, and only if that child is active.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.ui.ComponentModel

@Suppress("ComplexMethod")
internal suspend fun PointerInputScope.swipeGestures(scrollModel: ComponentModel) {
    // Reset on start and on cancel, so each gesture is judged only by its own total.
    var dragDistance = 0f
    detectHorizontalDragGestures(
        onDragStart = { dragDistance = 0f },
        onDragEnd = {
            if (dragDistance > 10f) { // the evt to be called on swipe right
                // After this cast scrollModel is smart-cast to JGOBox, so the next line reads
                // swipeChild directly.
                if ((scrollModel as JGOBox).swipeChild?.isActive() == true) {
                    scrollModel.swipeChild?.apply {
                        // A null request ends the apply block without dispatching.
                        params.scene.context.actionQueue.dispatchOnce(swipeRightRequest ?: return@apply)
                    }
                }
            } else if (dragDistance < -10f) { // the evt to be called on swipe left
                if ((scrollModel as JGOBox).swipeChild?.isActive() == true) {
                    scrollModel.swipeChild?.apply {
                        params.scene.context.actionQueue.dispatchOnce(swipeLeftRequest ?: return@apply)
                    }
                }
            }
        },
        onDragCancel = { dragDistance = 0f },
        onHorizontalDrag = { _, dragAmount -> dragDistance += dragAmount },
    )
}
