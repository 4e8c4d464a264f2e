/*
 * Returns a suspend callback that passes an overlay state to the view's loading indicator.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.android.ui.compose.AppViewState

internal fun LoadingIndicatorSetter(view: AppView): suspend (OverlayState) -> Unit = { indicator ->
    (view as AppViewState).setLoadingIndicator(indicator)
}
