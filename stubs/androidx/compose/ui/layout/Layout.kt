// Stand-in for Compose UI layout (Google Maven): there is no layout pass, so the measure and
// position callbacks are not called.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

interface Measurable {
    fun measure(constraints: Constraints): Placeable
}

abstract class Placeable {
    abstract val width: Int
    abstract val height: Int

    abstract class PlacementScope {
        fun Placeable.place(x: Int, y: Int) {}
    }
}

interface MeasureResult {
    val width: Int
    val height: Int
}

interface MeasureScope : Density {
    fun layout(width: Int, height: Int, placementBlock: Placeable.PlacementScope.() -> Unit): MeasureResult =
        object : MeasureResult {
            override val width = width
            override val height = height
        }
}

interface LayoutCoordinates

/**
 * The bounds are always Rect.Zero in this stub, unlike Compose, which gives the node's bounds
 * clipped to the window.
 */
fun LayoutCoordinates.boundsInWindow(): Rect = Rect.Zero

fun Modifier.layout(measure: MeasureScope.(Measurable, Constraints) -> MeasureResult): Modifier = this

fun Modifier.onGloballyPositioned(onGloballyPositioned: (LayoutCoordinates) -> Unit): Modifier = this
