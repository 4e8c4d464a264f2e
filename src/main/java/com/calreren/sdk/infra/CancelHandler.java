/*
 * Handles a dialog being cancelled, with kind selecting what the cancellation means for the target
 * object it was built with.
 */
package com.calreren.sdk.infra;

import android.content.DialogInterface;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import com.calreren.sdk.ui.Preconditions2;
import screen.ScreenController;

public final class CancelHandler implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;

    public CancelHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        switch (kind) {
            case 0:
                // The location settings prompt was dismissed: resume the waiting caller with false
                AndroidSystemSettings settings = (AndroidSystemSettings)target;
                Preconditions2.checkNotNullParameter(settings, "this$0");
                JGOAndroidSystemSettings$promptForLocationSettings$2$3$1 message = JGOAndroidSystemSettings$promptForLocationSettings$2$3$1.INSTANCE;
                JGOLogger.verbose(settings.logger, "JGOSystemSettings", message);
                // The suspended caller receives false, and the field is cleared afterwards so a
                // later activity result cannot resume the same continuation a second time, which a
                // Kotlin continuation rejects.
                Continuation continuation = settings.bluetoothContinuation;
                if (continuation != null) {
                    continuation.resumeWith(Result.constructor_impl(Boolean.FALSE));
                }

                settings.bluetoothContinuation = null;
                return;
            // Any kind other than 0 treats the target as a ScreenController and closes its
            // activity when the dialog is cancelled.
            default:
                ScreenController controller = (ScreenController) target;
                int requestCode = ScreenController.requestCode;
                controller.activity.finish();
                return;
        }
    }
}
