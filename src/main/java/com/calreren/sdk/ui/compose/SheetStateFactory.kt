/*
 * Turns a JGOSliderViewModel into a SheetState by passing it straight to SheetState.
 */
package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.JGOSliderViewModel

internal object SheetStateFactory: (JGOSliderViewModel) -> SheetState {
    override fun invoke(viewModel: JGOSliderViewModel): SheetState = SheetState(viewModel)
}
