/*
 * Layout callback that reports a node's offset within its parent and its size, both converted from
 * pixels to dp, to the state's view model.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density

internal class CommonModifierPlacement(
    private val density: Density,
    private val state: JGOViewModelState,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val parent = coordinates.parentLayoutCoordinates
        // A node with no parent reports an offset of zero.
        val offset = parent?.localPositionOf(coordinates, Offset.Zero) ?: Offset.Zero
        val size = coordinates.size
        with(density) {
            state.viewModel.updateRect(
                offset.x.toDp(),
                offset.y.toDp(),
                size.width.toDp(),
                size.height.toDp(),
            )
        }
    }
}
