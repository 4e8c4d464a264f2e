// Stand-in for Compose foundation's Arrangement (Google Maven): the space between a lazy list's items,
// kept as given; nothing is laid out.
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

object Arrangement {
    interface Horizontal
    interface Vertical
    interface HorizontalOrVertical : Horizontal, Vertical

    data class SpacedAligned(val space: Dp) : HorizontalOrVertical

    fun spacedBy(space: Dp): HorizontalOrVertical = SpacedAligned(space)
}
