/*
 * Launches scanning activities through the activity interactor and suspends until they return,
 * then turns each result into a barcode string. qrScan parses the result with the ZXing
 * IntentIntegrator, while cardScan reads a string extra from the returned intent; both throw
 * CancellationException when the text is missing or blank.
 */
package com.calreren.sdk.android

import android.app.Activity
import com.google.zxing.integration.android.IntentIntegrator
import com.calreren.sdk.infra.ActivityInteractor
import com.calreren.sdk.infra.JGOLogger
import java.util.concurrent.CancellationException

class JGOAndroidScanners(
    @JvmField val activity: Activity,
    private val activityInteractor: ActivityInteractor,
    val logger: JGOLogger
) {
    suspend fun qrScan(): String {
        val result = activityInteractor.startForResult(QrScanActivityResult(this))
        val contents = IntentIntegrator
            .parseActivityResult(IntentIntegrator.REQUEST_CODE, result.resultCode, result.data)
            .contents
        return contents?.takeIf { it.isNotBlank() } ?: throw CancellationException("No barcode")
    }

    suspend fun cardScan(barcodeFormats: Regex): String {
        val result = activityInteractor.startForResult(CardScanActivityResult(this, barcodeFormats))
        // Only the "scan_result" extra is read here; the barcodeFormats regex is passed to the
        // launch object and is not checked again on the returned text.
        return result.data?.getStringExtra("scan_result")?.takeIf {
            it.isNotBlank()
        } ?: throw CancellationException("No barcode")
    }

    companion object
}
