/*
 * Forwards WebView chrome events to the hosting box and to a background file chooser. Page
 * progress shows or drops a loading indicator on the WebviewBox that is the view's listener. File
 * chooser requests are passed to a coroutine on the foreground scope. Only the latest chooser job
 * is kept, and any earlier one is cancelled first. Title updates only pass the null check.
 */
package com.calreren.sdk.android.ui.view;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.calreren.sdk.box.WebviewBox;
import com.calreren.sdk.infra.ServiceLocator;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.WebviewListener;
import com.calreren.sdk.ui.LoaderCancelAction;
import com.calreren.sdk.ui.tasks.Scope;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.JobSupport;

public final class JGOWebChromeClient extends WebChromeClient {
    public final JGOWebView webView;
    /**
     * Latest chooser coroutine, kept so that the next request can cancel it; null until the first
     * chooser is shown.
     */
    public kotlinx.coroutines.Job fileChooserJob;

    public JGOWebChromeClient(JGOWebView view) {
        this.webView = view;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        Preconditions2.checkNotNullParameter(view, "view");
        WebviewListener webviewListener = this.webView.getListener();
        if (webviewListener != null) {
            // The listener is assumed to be a WebviewBox; any other listener type throws
            // ClassCastException here.
            WebviewBox box = (WebviewBox) webviewListener;
            // Once a box is disposed, progress no longer changes its indicator.
            if (!box.disposed) {
                // Show a loading indicator while the page loads and drop it once loading is complete
                if (progress < 100) {
                    // The null check keeps repeated callbacks below 100 (for example 10, 40, 80)
                    // from stacking indicators; only the first one calls show.
                    if (box.loadingIndicator == null) {
                        box.loadingIndicator = box.params.scene.getContext().loading.show("");
                    }
                } else {
                    LoaderCancelAction indicator = box.loadingIndicator;
                    if (indicator != null) {
                        indicator.cancel();
                        // Clearing the field lets a later load that drops below 100 show a fresh
                        // indicator.
                        box.loadingIndicator = null;
                    }
                }
            }
        }
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, final FileChooserParams fileChooserParams) {
        Preconditions2.checkNotNullParameter(webView, "webView");
        Preconditions2.checkNotNullParameter(filePathCallback, "filePathCallback");
        Preconditions2.checkNotNullParameter(fileChooserParams, "fileChooserParams");
        kotlinx.coroutines.Job previousJob = this.fileChooserJob;
        if (previousJob != null) {
            // The old chooser's coroutine is told to stop before its field is replaced, so two
            // choosers never answer at once.
            previousJob.cancel(new CancellationException("New file chooser shown"));
        }
        this.fileChooserJob = ServiceLocator.getState().taskExecutor.launch(Scope.FOREGROUND, EmptyCoroutineContext.INSTANCE, new JGOWebView$JGOWebChromeClient$onShowFileChooser$1(fileChooserParams, filePathCallback, null));
        // Returning true tells WebView that the app takes over the chooser and will answer
        // filePathCallback.
        return true;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        Preconditions2.checkNotNullParameter(view, "view");
    }
}
