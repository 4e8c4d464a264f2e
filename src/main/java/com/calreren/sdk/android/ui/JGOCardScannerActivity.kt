// Stand-in for the card-scanning camera screen (a device): no camera reader is part of this build,
// so it answers canceled, which JGOAndroidScanners.cardScan reports as a cancelled scan.
package com.calreren.sdk.android.ui

import android.app.Activity
import android.os.Bundle

/**
 * The screen CardScannerLauncher opens with the card number pattern under "regex"; a scan answers
 * RESULT_OK with the number under "scan_result".
 */
class JGOCardScannerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
