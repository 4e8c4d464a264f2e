/*
 * Turns a CompositeUiNode into a CheckboxState by passing it straight to CheckboxState.
 */
package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.CompositeUiNode

internal object CheckboxStateFactory: (CompositeUiNode) -> CheckboxState {
    override fun invoke(viewModel: CompositeUiNode): CheckboxState = CheckboxState(viewModel)
}
