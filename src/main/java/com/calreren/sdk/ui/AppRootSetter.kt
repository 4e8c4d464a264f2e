/*
 * Returns a suspend callback that sets a root on the view's AppViewState.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.android.ui.compose.AppViewState

internal fun AppRootSetter(view: AppView): suspend (AppRoot) -> Unit = { root ->
    (view as AppViewState).setRoot(root)
}
