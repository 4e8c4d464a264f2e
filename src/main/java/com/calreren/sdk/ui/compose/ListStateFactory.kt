package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.JGOTrayBox

/**
 * Stateless; each call wraps the given view model in a new ListState.
 */
internal object ListStateFactory : (JGOTrayBox) -> ListState {
    override fun invoke(viewModel: JGOTrayBox): ListState =
        ListState(viewModel)
}
