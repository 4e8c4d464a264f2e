/*
 * Subscribes WebviewUrlBinding to the include URL, post data, request method and request headers
 * keys, so a change to any one of them rebuilds the webview destination from all four.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.params.JGONodeAttributeKey

/** Binds the webview destination to its URL and request attributes. */
internal object WebviewBindingRegistration: (AttributeListener) -> Unit {
    override fun invoke(receiver: AttributeListener) {
        receiver.observe(
            arrayOf(
                JGONodeAttributeKey.WEBVIEWBOX_INCLUDE_URL,
                JGONodeAttributeKey.WEBVIEWBOX_POST_DATA,
                JGONodeAttributeKey.WEBVIEWBOX_REQUEST_METHOD,
                JGONodeAttributeKey.WEBVIEWBOX_REQUEST_HEADERS,
            ),
            WebviewUrlBinding,
        )
    }
}
