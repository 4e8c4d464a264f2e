package com.calreren.sdk.ui

import com.calreren.sdk.android.ui.compose.AppViewState

/** Sets the screen to full brightness while enabled, otherwise back to the system default. */
internal fun ScreenBrightnessSetter(view: AppView): suspend (Boolean) -> Unit = { value ->
    val activity = (view as AppViewState).layout.activity
    val window = activity.window
    val attributes = activity.window.attributes
    attributes.screenBrightness = if (value) 1.0f else -1.0f
    window.attributes = attributes
}
