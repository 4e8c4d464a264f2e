/*
 * A Runnable that opens JGOCardScannerActivity from the owner's activity, passing the given Regex
 * as the "regex" extra, and gets its answer through the activity-result mechanism.
 */
package com.calreren.sdk.android;

import android.app.Activity;
import android.content.Intent;

import com.calreren.sdk.android.ui.JGOCardScannerActivity;
import com.calreren.sdk.ui.Preconditions2;

import kotlin.text.Regex;

public final class CardScannerLauncher implements Runnable
{
    public final JGOAndroidScanners owner;
    public final Regex regex;
    
    public CardScannerLauncher(final JGOAndroidScanners owner, final Regex regex) {
        this.owner = owner;
        this.regex = regex;
    }
    
    @Override
    public final void run() {
        final JGOAndroidScanners owner = this.owner;
        Preconditions2.checkNotNullParameter(owner, "this$0");
        final Regex regex = this.regex;
        Preconditions2.checkNotNullParameter(regex, "$regex");
        final Activity activity = owner.activity;
        // Regex is not Parcelable, so it travels as a Serializable extra, and the scanner activity
        // must read it back as one.
        final Intent putExtra = new Intent(activity, JGOCardScannerActivity.class).putExtra("regex", regex);
        Preconditions2.checkNotNullExpressionValue(putExtra, "putExtra(...)");
        // The scan result comes back to the owner activity's onActivityResult under request code
        // 368, which that handler must match.
        activity.startActivityForResult(putExtra, 368);
    }
}
