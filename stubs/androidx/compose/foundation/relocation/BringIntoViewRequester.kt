// Stand-in for Compose foundation's BringIntoViewRequester (Google Maven): nothing scrolls here.
package androidx.compose.foundation.relocation

import androidx.compose.ui.Modifier

class BringIntoViewRequester {
    suspend fun bringIntoView() {}
}

fun Modifier.bringIntoViewRequester(bringIntoViewRequester: BringIntoViewRequester): Modifier = this
