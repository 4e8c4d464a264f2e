/*
 * Returns a suspend callback that sets the view's tray state flag.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.android.ui.compose.AppViewState

internal fun TrayStateSetter(view: AppView): suspend (Boolean) -> Unit = { value ->
    (view as AppViewState).setTrayState(value)
}
