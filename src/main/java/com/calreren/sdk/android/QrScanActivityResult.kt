/*
 * A callback that, when run with a JGOMainActivity, posts a BarcodeScanLauncher for the scanners
 * onto their activity's UI thread.
 */
package com.calreren.sdk.android

import com.calreren.sdk.android.ui.JGOMainActivity

internal class QrScanActivityResult(
    private val scanners: JGOAndroidScanners,
) : (JGOMainActivity) -> Unit {
    override fun invoke(it: JGOMainActivity) {
        scanners.activity.runOnUiThread(BarcodeScanLauncher(scanners))
    }
}
