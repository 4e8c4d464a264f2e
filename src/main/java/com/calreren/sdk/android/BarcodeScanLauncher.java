/*
 * A Runnable that starts a ZXing barcode scan from the owner's activity. The scan allows any
 * orientation, shows an empty prompt, stays silent and accepts every supported barcode format.
 */
package com.calreren.sdk.android;

import com.google.zxing.integration.android.IntentIntegrator;
import com.calreren.sdk.ui.Preconditions2;

public final class BarcodeScanLauncher implements Runnable
{
    public final JGOAndroidScanners owner;
    
    public BarcodeScanLauncher(final JGOAndroidScanners owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        final JGOAndroidScanners owner = this.owner;
        Preconditions2.checkNotNullParameter(owner, "this$0");
        final IntentIntegrator intentIntegrator = new IntentIntegrator(owner.activity);
        intentIntegrator.setOrientationLocked(false);
        intentIntegrator.setPrompt("");
        intentIntegrator.setBeepEnabled(false);
        intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        // initiateScan launches the scanner activity for a result, so the decoded value arrives in
        // the activity's onActivityResult, not from this method.
        intentIntegrator.initiateScan();
    }
}
