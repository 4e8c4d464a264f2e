// Stand-in for AppCompat's AlertDialog (Google Maven): its Builder is the platform's AlertDialog
// builder, without AppCompat styling.
package androidx.appcompat.app;

import android.content.Context;

public final class AlertDialog {
    private AlertDialog() {
    }

    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
