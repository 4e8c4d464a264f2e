// Stand-in for Compose Material's pull-to-refresh (Google Maven): a state holding the refresh
// callback; with no pointer events nothing pulls.
package androidx.compose.material.pullrefresh

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PullRefreshState(val refreshing: Boolean, val onRefresh: () -> Unit)

fun rememberPullRefreshState(refreshing: Boolean, onRefresh: () -> Unit): PullRefreshState =
    PullRefreshState(refreshing, onRefresh)

fun Modifier.pullRefresh(state: PullRefreshState, enabled: Boolean = true): Modifier = this

@Composable
fun PullRefreshIndicator(refreshing: Boolean, state: PullRefreshState, modifier: Modifier = Modifier) {}
