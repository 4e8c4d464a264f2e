/*
 * A callback that, when run with a JGOMainActivity, posts a CardScannerLauncher built from the
 * same scanners and regex onto the scanners' activity UI thread.
 */
package com.calreren.sdk.android

import com.calreren.sdk.android.ui.JGOMainActivity

internal class CardScanActivityResult(
    private val scanners: JGOAndroidScanners,
    private val regex: Regex,
) : (JGOMainActivity) -> Unit {
    override fun invoke(it: JGOMainActivity) {
        scanners.activity.runOnUiThread(CardScannerLauncher(scanners, regex))
    }
}
