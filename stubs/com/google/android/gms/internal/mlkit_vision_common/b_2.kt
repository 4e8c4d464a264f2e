// Stand-in for an R8 short name of Compose UI's Density.toPx(TextUnit) (ui-unit, Google Maven):
// d = the text size in pixels.
package com.google.android.gms.internal.mlkit_vision_common

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit

object b_2 {
    @JvmStatic
    fun d(density: Density, size: TextUnit): Float = with(density) { size.toPx() }

    /** Kotlin's string-template append of four parts (PlatformInfoImpl's device info). */
    @JvmStatic
    fun E(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?): StringBuilder =
        builder.append(a).append(b).append(c).append(d)
}
