package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.ActionContext

/**
 * Stateless; each call wraps the given view model in a new CheckboxState.
 */
internal object CheckboxStateFactory: (ActionContext) -> CheckboxState {
    override fun invoke(viewModel: ActionContext): CheckboxState = CheckboxState(viewModel)
}
