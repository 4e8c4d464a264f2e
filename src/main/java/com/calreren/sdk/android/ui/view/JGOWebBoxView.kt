package com.calreren.sdk.android.ui.view

import android.content.Context
import com.calreren.sdk.box.Destination
import com.calreren.sdk.network.JGOHttp
import com.calreren.sdk.ui.ViewTarget
import com.calreren.sdk.ui.compose.ViewState

/** The web view of a web box: it loads the destination its view state holds. */
class JGOWebBoxView(context: Context, viewModel: ViewTarget) : JGOWebView(context) {
    private var loaded: Destination? = null

    init {
        listener = viewModel
        settings.javaScriptEnabled = true
        webChromeClient = JGOWebChromeClient(this)
    }

    /** A new destination is loaded, GET with its headers or POST with its data; the same one again is left as is. */
    fun update(state: ViewState) {
        val destination = state.view.value as Destination?
        if (destination == null || destination == loaded) return
        loaded = destination
        if (destination.method == JGOHttp.Method.POST) {
            postUrl(destination.url, (destination.postData ?: "").toByteArray())
        } else {
            @Suppress("UNCHECKED_CAST")
            loadUrl(destination.url, destination.headers as Map<String, String>)
        }
    }
}
