// Stand-in for Compose foundation's Canvas and overscroll configuration (Google Maven): with no
// window there is no draw pass, so onDraw is not called.
package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

@Composable
fun Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) {}

class OverscrollConfiguration

val LocalOverscrollConfiguration: ProvidableCompositionLocal<OverscrollConfiguration?> =
    staticCompositionLocalOf { OverscrollConfiguration() }
