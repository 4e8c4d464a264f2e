// Stand-in for Compose Material's ripple (Google Maven): its settings as an indication value.
package androidx.compose.material.ripple

import androidx.compose.foundation.Indication
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class Ripple(val bounded: Boolean, val radius: Dp, val color: Color) : Indication

fun rememberRipple(bounded: Boolean = true, radius: Dp = Dp.Unspecified, color: Color = Color.Unspecified): Indication =
    Ripple(bounded, radius, color)
