// Project code that R8 merged into one FlowCollector class under a Compose package name: what the
// layout's snapshot flows do with each value. 1: a new root clears the focus; 2: the pager's box
// shows the page the user moved to; 3: a replicator's first visible item and its offset (as dp)
// are kept on its box, whose state is saved, so the position comes back.
package androidx.compose.ui.platform

import androidx.compose.ui.focus.FocusManager
import com.calreren.sdk.box.PagerBox
import com.calreren.sdk.box.ReplicatorBox
import com.calreren.sdk.ui.compose.ReplicatorViewState
import kotlinx.coroutines.flow.FlowCollector

class g3_2(private val target: Any?, private val variant: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (variant) {
            1 -> (target as FocusManager).clearFocus()
            2 -> (target as PagerBox).showPage(value as Int, false)
            else -> {
                val state = target as ReplicatorViewState
                val box = state.viewModel as ReplicatorBox
                val (index, offset) = value as Pair<*, *>
                box.firstVisibleItemIndex.setValue(index)
                box.firstVisibleItemOffset.setValue(with(state.density) { (offset as Int).toDp().value })
                box.saveState()
            }
        }
    }
}
