// Stand-in for Compose UI's Modifier, Alignment and composed (Google Maven). Nothing is drawn or
// laid out here: a modifier chain only collects its elements, and composed runs its factory.
package androidx.compose.ui

import androidx.compose.runtime.Composable

interface Modifier {
    infix fun then(other: Modifier): Modifier =
        if (other === Modifier) this else if (this === Modifier) other else CombinedModifier(this, other)

    interface Element : Modifier

    companion object : Modifier
}

class CombinedModifier(val outer: Modifier, val inner: Modifier) : Modifier

/**
 * The factory runs on Modifier at once and its result joins the chain; Compose instead keeps the
 * factory in an element and runs it when the chain is materialized in a composition.
 */
fun Modifier.composed(factory: @Composable Modifier.() -> Modifier): Modifier = then(Modifier.factory())

interface Alignment {
    interface Horizontal
    interface Vertical

    data class Bias(val horizontal: Float, val vertical: Float) : Alignment
    data class HorizontalBias(val bias: Float) : Horizontal
    data class VerticalBias(val bias: Float) : Vertical

    companion object {
        val TopStart: Alignment = Bias(-1f, -1f)
        val TopCenter: Alignment = Bias(0f, -1f)
        val TopEnd: Alignment = Bias(1f, -1f)
        val CenterStart: Alignment = Bias(-1f, 0f)
        val Center: Alignment = Bias(0f, 0f)
        val CenterEnd: Alignment = Bias(1f, 0f)
        val BottomStart: Alignment = Bias(-1f, 1f)
        val BottomCenter: Alignment = Bias(0f, 1f)
        val BottomEnd: Alignment = Bias(1f, 1f)
        val Start: Horizontal = HorizontalBias(-1f)
        val CenterHorizontally: Horizontal = HorizontalBias(0f)
        val End: Horizontal = HorizontalBias(1f)
        val Top: Vertical = VerticalBias(-1f)
        val CenterVertically: Vertical = VerticalBias(0f)
        val Bottom: Vertical = VerticalBias(1f)
    }
}

@RequiresOptIn
annotation class ExperimentalComposeUiApi
