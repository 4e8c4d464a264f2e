// Stand-in for Compose UI's graphicsLayer modifier (Google Maven): the layer's properties are kept
// as a modifier element; nothing is drawn.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

data class GraphicsLayerElement(val rotationZ: Float) : Modifier.Element

fun Modifier.graphicsLayer(rotationZ: Float = 0f): Modifier = then(GraphicsLayerElement(rotationZ))
