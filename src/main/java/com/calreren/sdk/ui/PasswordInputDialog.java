/*
 * Shows a password prompt from a suspending render call: a single-line masked text field in a
 * Material alert dialog with OK and CANCEL buttons. The caller is suspended on a cancellable
 * continuation given to the dismiss listener and the OK handler. One shared INSTANCE serves every
 * call, since the class holds no fields.
 */
package com.calreren.sdk.ui;

import android.app.Dialog;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calreren.sdk.android.DialogClickHandler;
import com.calreren.sdk.android.AndroidPlatform;
import com.calreren.sdk.android.SystemBarThemer;
import com.calreren.sdk.android.ui.DismissListener;
import com.calreren.sdk.android.ui.JGODialogRenderer;
import com.calreren.sdk.android.ui.JGOMainActivity;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PasswordInputDialog extends DialogElement {

    public static final PasswordInputDialog INSTANCE = new PasswordInputDialog();

    @Override
    public final Object render(DialogRenderer renderer, kotlin.coroutines.Continuation continuation) {
        ((JGODialogRenderer) renderer).getClass();
        kotlinx.coroutines.CancellableContinuationImpl cont = new kotlinx.coroutines.CancellableContinuationImpl(com.ibm.icu.impl.v0_2.R(continuation), 1);
        cont.initCancellability();
        JGOMainActivity activity = ((JGODialogRenderer) renderer).activity;
        EditText passwordView = new EditText(activity);
        SystemBarThemer metrics = AndroidPlatform.Companion;
        Integer value = 10;
        metrics.getClass();
        // Padding is 10 converted from dp to pixels for this activity and applied on all four
        // sides.
        int pad = metrics.dpToPx(value, activity);
        passwordView.setPadding(pad, pad, pad, pad);
        passwordView.setGravity(3);
        passwordView.setSingleLine(true);
        passwordView.setInputType(129);
        // The transformation method masks the characters as they are typed.
        passwordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The title is empty. OK passes cont and the text field to the click handler, while CANCEL
        // has no listener and just closes the dialog, which fires the dismiss listener.
        Dialog dialog = new MaterialAlertDialogBuilder(activity).setTitle("").setView(passwordView)
                .setOnDismissListener(new DismissListener(((JGODialogRenderer) renderer), cont, 1))
                .setPositiveButton("OK", new DialogClickHandler(cont, passwordView, 1))
                .setNegativeButton("CANCEL", null).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Object result = cont.getResult();
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
