package com.calreren.sdk.infra

/** The device settings that actions wait on (JGOAndroidSystemSettings on Android). */
interface SystemSettings {
    /** Suspends until Bluetooth is on, prompting the user where it is off; false when it stays off. */
    suspend fun awaitBluetoothEnabled(): Boolean

    fun isLocationEnabled(): Boolean
}
