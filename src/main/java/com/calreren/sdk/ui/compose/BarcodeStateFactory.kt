/*
 * Turns a JGOBarcodeViewModel into a BarcodeState by passing the view model straight to
 * BarcodeState.
 */
package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.JGOBarcodeViewModel

internal object BarcodeStateFactory: (JGOBarcodeViewModel) -> BarcodeState {
    override fun invoke(viewModel: JGOBarcodeViewModel): BarcodeState = BarcodeState(viewModel)
}
