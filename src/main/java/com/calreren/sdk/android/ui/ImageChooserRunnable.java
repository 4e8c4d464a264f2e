/*
 * Opens the system chooser for picking an image from any app that can provide content. The result
 * comes back through the host activity's result callback under request code 368.
 */
package com.calreren.sdk.android.ui;

import android.content.Intent;

import com.calreren.sdk.ui.Preconditions2;

public final class ImageChooserRunnable implements Runnable {
    public final JGODialogRenderer host;

    public ImageChooserRunnable(JGODialogRenderer renderer) {
        this.host = renderer;
    }

    @Override
    public final void run() {
        JGODialogRenderer renderer = this.host;
        Preconditions2.checkNotNullParameter(renderer, "this$0");
        Intent intent = Intent.createChooser(new Intent().setType("image/*").setAction("android.intent.action.GET_CONTENT"), "Choose");
        renderer.activity.startActivityForResult(intent, 368);
    }
}
