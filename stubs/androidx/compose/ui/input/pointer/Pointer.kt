// Stand-in for Compose UI pointer input (Google Maven): there are no pointer events.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

interface PointerInputChange

interface PointerInputScope : Density

fun Modifier.pointerInput(key1: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = this
