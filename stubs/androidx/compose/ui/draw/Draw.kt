// Stand-in for Compose UI's draw modifiers (Google Maven): they keep the chain and draw nothing.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

fun Modifier.alpha(alpha: Float): Modifier = this

fun Modifier.clip(shape: Shape): Modifier = this

/** Each draw lambda handed to drawWithContent: nothing is drawn, so this is what a reader sees of a drawing. */
val drawsWithContent = mutableListOf<ContentDrawScope.() -> Unit>()

fun Modifier.drawWithContent(onDraw: ContentDrawScope.() -> Unit): Modifier = this.also { drawsWithContent += onDraw }

fun Modifier.shadow(elevation: Dp, shape: Shape = RectangleShape, clip: Boolean = false): Modifier = this
