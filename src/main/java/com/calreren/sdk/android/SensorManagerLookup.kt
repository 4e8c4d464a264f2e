/*
 * Gets the SensorManager system service from the ShakeSensor's application context; the non-null
 * cast throws if that service is missing.
 */
package com.calreren.sdk.android

import android.content.Context
import android.hardware.SensorManager

internal class SensorManagerLookup(
    private val sensors: ShakeSensor,
) : () -> SensorManager {
    override fun invoke(): SensorManager {
        return sensors.appContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }
}
