// Stand-in for Compose animation's Crossfade (Google Maven): no animation runs; the content is run
// for the target state.
package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun <T> Crossfade(targetState: T, modifier: Modifier = Modifier, content: @Composable (T) -> Unit) = content(targetState)
