/*
 * Turns a JGOAnnulusViewModel into a ChoiceState by passing it straight to ChoiceState.
 */
package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.JGOAnnulusViewModel

internal object ChoiceStateFactory: (JGOAnnulusViewModel) -> ChoiceState {
    override fun invoke(viewModel: JGOAnnulusViewModel): ChoiceState = ChoiceState(viewModel)
}
