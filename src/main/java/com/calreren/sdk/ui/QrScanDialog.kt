package com.calreren.sdk.ui

import com.calreren.sdk.android.ui.JGODialogRenderer

/** The QR code scanner: the renderer's scanners read one code and give its text. */
internal object QrScanDialog : DialogElement() {
    // Like ScanCard, this works only with a JGODialogRenderer that has its scanners.
    override suspend fun render(renderer: DialogRenderer): Any? = (renderer as JGODialogRenderer).scanner!!.qrScan()
}
