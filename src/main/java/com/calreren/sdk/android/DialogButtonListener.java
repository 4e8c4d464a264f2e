/*
 * A dialog button handler whose fixed action code picks the response: 0 cancels the dialog, while
 * 1 and every other value dismiss it. The three shared instances cover codes 0, 1 and 2.
 */
package com.calreren.sdk.android;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener
{
    public static final DialogButtonListener CANCEL_ACTION;
    public static final DialogButtonListener DEFAULT_ACTION;
    public static final DialogButtonListener DISMISS_ACTION;
    public final int action;
    
    static {
        CANCEL_ACTION = new DialogButtonListener(0);
        DISMISS_ACTION = new DialogButtonListener(1);
        DEFAULT_ACTION = new DialogButtonListener(2);
    }
    
    public DialogButtonListener(final int action) {
        this.action = action;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // The clicked button index n is ignored, and only the code chosen at construction matters.
        // Unlike dismiss(), cancel() also runs the dialog's OnCancelListener.
        final int action = this.action;
        if (action == 0) {
            dialogInterface.cancel();
        }
        else if (action == 1) {
            dialogInterface.dismiss();
        }
        else {
            dialogInterface.dismiss();
        }
    }
}
