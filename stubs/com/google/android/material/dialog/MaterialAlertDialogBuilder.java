// Stand-in for Material Components' MaterialAlertDialogBuilder (Google Maven): the platform's
// AlertDialog.Builder, without Material styling.
package com.google.android.material.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    public MaterialAlertDialogBuilder(Context context) {
        super(context);
    }
}
