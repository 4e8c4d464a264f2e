/*
 * Builds a new JGOVideoView from the Android Context it is given on each call.
 */
package com.calreren.sdk.ui.compose

import android.content.Context
import com.calreren.sdk.android.ui.view.JGOVideoView

internal object JGOVideoViewFactory : (Context) -> JGOVideoView {
    override fun invoke(context: Context): JGOVideoView = JGOVideoView(context)
}
