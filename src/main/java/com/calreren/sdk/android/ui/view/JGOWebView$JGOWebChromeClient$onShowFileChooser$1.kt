package com.calreren.sdk.android.ui.view

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import com.calreren.sdk.android.startForResult
import com.calreren.sdk.infra.ServiceLocator
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The web view's file chooser task: opens the chooser the page asked for and hands the files picked
 * (null when cancelled) to the page's callback.
 */
class `JGOWebView$JGOWebChromeClient$onShowFileChooser$1`(
    private val fileChooserParams: WebChromeClient.FileChooserParams,
    private val filePathCallback: ValueCallback<Array<Uri>?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = ServiceLocator.getState().activityInteractor.startForResult {
            // The interactor hands the next result to the waiting call, whatever its request code.
            it.startActivityForResult(fileChooserParams.createIntent(), 0)
        }
        filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data))
    }
}
