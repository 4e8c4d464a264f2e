// Stand-in for Compose runtime's LaunchedEffect (Google Maven): as the other effects here, it starts
// at once, on the scope that rememberCoroutineScope gives.
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) {
    rememberCoroutineScope().launch(block = block)
}
