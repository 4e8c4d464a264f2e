package com.calreren.sdk.android.ui.view

import android.content.Context
import android.webkit.WebView
import com.calreren.sdk.ui.WebviewListener

/** A web view that tells the box behind it, its listener, of what its clients hear. */
open class JGOWebView(context: Context) : WebView(context) {
    var listener: WebviewListener? = null
}
