package com.calreren.sdk.android.ui.view

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import com.calreren.sdk.box.AllowNavigation
import com.calreren.sdk.box.CalrerenUriParser
import com.calreren.sdk.box.Destination
import com.calreren.sdk.box.JsAction
import com.calreren.sdk.box.WebviewBox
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
        // A page's navigation goes to the box as a text link's does: it loads, stops, or runs the box's script in the page.
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val box = listener as WebviewBox
                return when (val action = box.handleAction(CalrerenUriParser.parse(url, box.params.scene.context.properties.uri.scheme))) {
                    AllowNavigation -> false
                    is JsAction -> true.also { view.evaluateJavascript(action.script ?: "", null) }
                    else -> true
                }
            }
        }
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
