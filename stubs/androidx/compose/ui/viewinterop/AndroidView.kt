// Stand-in for Compose UI's AndroidView (Google Maven). No context is at hand to build the view
// without a host, so neither the factory nor the update runs.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.ui.Modifier

fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {}
