/*
 * Turns a JGOEmbedViewModel into a MapViewState by passing it straight to MapViewState.
 */
package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.JGOEmbedViewModel

internal object MapViewStateFactory : (JGOEmbedViewModel) -> MapViewState {
    override fun invoke(viewModel: JGOEmbedViewModel): MapViewState = MapViewState(viewModel)
}
