// Stand-in for Compose UI focus (Google Maven): nothing takes focus, so no change is reported.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

interface FocusState {
    val isFocused: Boolean
}

interface FocusManager {
    fun clearFocus(force: Boolean = false)
}

fun Modifier.onFocusChanged(onFocusChanged: (FocusState) -> Unit): Modifier = this
