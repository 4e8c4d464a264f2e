// Stand-in for Compose UI's graphicsLayer modifier (Google Maven): the layer's properties are kept
// as a modifier element (a block runs at once, as if for one draw); nothing is drawn.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

data class GraphicsLayerElement(val rotationZ: Float, val alpha: Float = 1f, val translationX: Float = 0f) : Modifier.Element

class GraphicsLayerScope {
    var alpha = 1f
    var translationX = 0f
}

fun Modifier.graphicsLayer(rotationZ: Float = 0f): Modifier = then(GraphicsLayerElement(rotationZ))

fun Modifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit): Modifier =
    GraphicsLayerScope().apply(block).let { then(GraphicsLayerElement(0f, it.alpha, it.translationX)) }
