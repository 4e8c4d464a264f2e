// Stand-in for Kable's (an AAR) Scanner: a BLE scan needs the device's radio, so the scanner that
// the builder's filters and settings configure reports no advertisements.
package com.juul.kable

import android.bluetooth.le.ScanResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class AndroidScanner internal constructor(@JvmField val builder: y_2) {
    val advertisements: Flow<ScanResult> = emptyFlow()
}

fun Scanner(builderAction: (y_2) -> Unit): AndroidScanner = AndroidScanner(y_2().also(builderAction))
