// Stand-in for Compose UI's AndroidView (Google Maven): under a ComposeView, which provides the
// context, the view is built and updated once; without one neither runs.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.ui.Modifier

fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    androidx.compose.ui.platform.LocalContext.provided.lastOrNull()?.let { update(factory(it)) }
}
