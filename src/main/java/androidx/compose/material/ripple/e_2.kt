// Project code that R8 merged into one FlowCollector class under a Compose package name: what the
// layout does when the drawer opens or closes (2): the focus is cleared and the tray's open state
// follows the drawer, so a drawer swiped shut marks the tray closed.
package androidx.compose.material.ripple

import androidx.compose.ui.focus.FocusManager
import com.calreren.sdk.android.ui.compose.JGOMainComposeLayout
import kotlinx.coroutines.flow.FlowCollector

class e_2(private val variant: Int, private val focusManager: FocusManager, private val layout: JGOMainComposeLayout) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        focusManager.clearFocus()
        layout.appViewModel.tray.setTrayOpen(value)
    }
}
