/*
 * Turns a JGOLottieViewModel into a PageViewState by passing it straight to PageViewState.
 */
package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.JGOLottieViewModel

internal object PageViewStateFactory : (JGOLottieViewModel) -> PageViewState {
    override fun invoke(viewModel: JGOLottieViewModel): PageViewState = PageViewState(viewModel)
}
