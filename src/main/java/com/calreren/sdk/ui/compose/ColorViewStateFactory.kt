/*
 * Turns a ColorViewModel into a ColorViewState by passing it straight to ColorViewState.
 */
package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.ColorViewModel

internal object ColorViewStateFactory : (ColorViewModel) -> ColorViewState {
    override fun invoke(viewModel: ColorViewModel): ColorViewState =
        ColorViewState(viewModel)
}
