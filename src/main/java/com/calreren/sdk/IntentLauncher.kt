package com.calreren.sdk

/** Hands requests to the OS; each call tells whether an app took the request. */
interface IntentLauncher {
    suspend fun launch(request: IntentRequest): Boolean

    /** Whether some app on the device can open the request. */
    fun canOpen(request: IntentRequest): Boolean

    /** Launches the request; false when nothing handled it, so the caller can fall back. */
    suspend fun tryHandle(request: IntentRequest): Boolean = launch(request)
}
