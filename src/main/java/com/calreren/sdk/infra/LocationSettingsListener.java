/*
 * Completion callback for a location-settings check; it turns the task's outcome into a Boolean
 * for a waiting coroutine. The interactor's bluetoothContinuation field is the shared slot, and
 * the listener claims it. On success or on unhandled errors the slot is resumed with true. Status
 * 6 starts the exception's resolution and leaves the slot set. Status 8502, or a resolution that
 * cannot be started, calls AndroidSystemSettings.retryLocationPrompt.
 */
package com.calreren.sdk.infra;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.calreren.sdk.ui.Preconditions2;

import kotlin.Result;

public final class LocationSettingsListener implements OnCompleteListener {
    public final AndroidSystemSettings interactor;
    public final kotlinx.coroutines.CancellableContinuation continuation;
    public final Activity activity;

    public LocationSettingsListener(AndroidSystemSettings interactor, kotlinx.coroutines.CancellableContinuationImpl continuation, Activity activity) {
        this.interactor = interactor;
        this.continuation = continuation;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        Preconditions2.checkNotNullParameter(task, "it");
        kotlinx.coroutines.CancellableContinuation continuation = interactor.bluetoothContinuation;
        JGOLogger logger = interactor.logger;
        if (continuation != null) {
            // A request is already waiting for its result.
        } else {
            continuation = this.continuation;
            interactor.bluetoothContinuation = continuation;
            try {
                // getResult with ApiException.class rethrows a failed task's ApiException, which
                // sends control to the status-code branches below.
                task.getResult(ApiException.class);

                JGOLogger.verbose(logger, "JGOSystemSettings", JGOAndroidSystemSettings$awaitLocationServiceEnabled$4$2$1.INSTANCE);

                continuation.resumeWith(Result.constructor_impl(Boolean.TRUE));
                // Clearing the slot after resuming lets the next check claim it.
                interactor.bluetoothContinuation = null;
            } catch (ApiException apiException) {
                int statusCode = apiException.getStatusCode();
                if (statusCode != 6) {
                    if (statusCode != 8502) {
                        logger.warn("JGOSystemSettings", null, new JGOAndroidSystemSettings$awaitLocationServiceEnabled$4$2$4(apiException));

                        // Other status codes are logged as warnings but still resume with true, so
                        // the caller is not left suspended.
                        continuation.resumeWith(Result.constructor_impl(Boolean.TRUE));
                        interactor.bluetoothContinuation = null;
                    } else {
                        JGOLogger.verbose(logger, "JGOSystemSettings", JGOAndroidSystemSettings$awaitLocationServiceEnabled$4$2$3.INSTANCE);

                        AndroidSystemSettings.retryLocationPrompt(interactor);
                    }
                } else {
                    JGOLogger.verbose(logger, "JGOSystemSettings", JGOAndroidSystemSettings$awaitLocationServiceEnabled$4$2$2.INSTANCE);
                    // The resolution's outcome comes back as an activity result with request code
                    // 0x331; on this path the listener does not resume the continuation.
                    try {
                        ((ResolvableApiException) apiException)
                            .startResolutionForResult(this.activity, 0x331);

                    } catch (IntentSender.SendIntentException sendException) {
                        JGOLogger.reportError(logger, sendException);
                        AndroidSystemSettings.retryLocationPrompt(interactor);
                    } catch (ClassCastException castException) {
                        JGOLogger.reportError(logger, castException);
                        AndroidSystemSettings.retryLocationPrompt(interactor);
                    }
                }
            }
        }
    }
}
