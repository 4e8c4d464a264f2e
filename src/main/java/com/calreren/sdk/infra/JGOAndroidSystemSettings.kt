/*
 * Bridges the SDK to Android's Bluetooth and location switches. It publishes the adapter's on/off
 * state into a shared string variable, and it can suspend a caller until the user answers the
 * system's enable-Bluetooth request. awaitBluetoothEnabled parks its coroutine in
 * bluetoothContinuation and launches a system activity; the result listener registered in init
 * later resumes that continuation and clears it. The location request code reuses the same
 * continuation, looping through a dialog and the location settings screen until both providers are
 * on or no activity is left. The status variable is refreshed at construction, on every adapter
 * state broadcast and on every Resumed event.
 */
package com.calreren.sdk.infra

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import com.calreren.sdk.android.ui.ActivityResultEvent
import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.monitor.JGOVariable
import com.calreren.sdk.monitor.StringVariableType
import com.calreren.sdk.ui.Message
import com.calreren.sdk.ui.DialogQueue
import com.calreren.sdk.ui.tasks.Scope
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume

/**
 * Allows the CALREREN SDK to perform system settings stuff (like turning on bluetooth and location)
 */
public class JGOAndroidSystemSettings(
    private val appContext: Application,
    private val activityInteractor: ActivityInteractor,
    variableRepository: JGOVariableRepository,
    lifecycleEvents: LifecycleEvents,
    private val logger: JGOLogger,
    private val dialogs: DialogQueue,
) : SystemSettings {
    /**
     * The single pending waiter, shared by the Bluetooth and location flows. It is nulled right
     * after each resume, because resuming the same continuation twice throws. A new
     * awaitBluetoothEnabled call overwrites any older waiter.
     */
    private var bluetoothContinuation: CancellableContinuation<Boolean>? = null

    /**
     * Holds "unknown" until the first updateBluetoothStatus call in init. After that it holds
     * "powered_off", "powered_on" or "unknown".
     */
    public val bluetoothStatus: JGOVariable = JGOVariableRepository.createInstanceVariable(variableRepository,
        "bluetooth_status",
        StringVariableType.instance,
        "unknown",
    )

    init {
        // The cast assumes every event on this stream is an ActivityResultEvent. Results with any
        // other request code are ignored.
        activityInteractor.firstResultListeners.subscribe { event -> val requestCode = (event as ActivityResultEvent).requestCode
            when (requestCode) {
                BT_ADVERTISE_REQUEST_CODE -> {
                    // The activity's result data is not read; the adapter is queried again
                    // instead. A null reading (no adapter, or a SecurityException) resumes with
                    // false.
                    bluetoothContinuation?.resume(safeCheckIfEnabled() == true)
                    bluetoothContinuation = null
                }
                // If both providers are now on, the waiter gets true; otherwise the user is
                // prompted again. The loop ends only when location is on or
                // promptForLocationSettings finds no activity.
                LOCATION_REQUEST_CODE -> if (isLocationEnabled()) {
                    bluetoothContinuation?.resume(true)
                    bluetoothContinuation = null
                } else {
                    promptForLocationSettings()
                }
            }
        }

        // Registered on the application context rather than an activity, so adapter broadcasts
        // keep arriving across activity changes.
        @Suppress("DEPRECATION")
        appContext.registerReceiver(
            BluetoothStateReceiver(),
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
        )

        lifecycleEvents.onEvent {
            if (it is LifecycleEvent.Resumed) {
                updateBluetoothStatus()
            }
        }

        updateBluetoothStatus()
    }

    @Suppress("DEPRECATION")
    public override suspend fun awaitBluetoothEnabled(): Boolean {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // A null default adapter means the device has no Bluetooth at all. The dialog is awaited
        // before returning false so the user sees why.
        if (adapter == null) {
            logger.debug("JGOSystemSettings", null) { "Device doesn't support bluetooth" }
            dialogs.await(Message("Sorry, Bluetooth is not supported by your device."))
            return false
        }

        // if we don't have LE support, we're basically hosed
        if (!appContext.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            logger.warn("JGOSystemSettings", null) { "Device doesn't support bluetooth LE" }
            dialogs.await(Message("Sorry, Bluetooth LE is not supported by your device."))
            return false
        }

        // Both false and null (status unreadable) take the request path; only a confirmed true
        // returns at once.
        return when (safeCheckIfEnabled()) {
            true -> true
            else -> {
                val activity = activityInteractor.activity
                if (activity != null) {
                    // Suspends until the result listener resumes with the rechecked adapter state.
                    // The continuation is stored before the activity starts, so a fast result
                    // cannot miss it.
                    suspendCancellableCoroutine { cc: CancellableContinuation<Boolean> ->
                        cc.invokeOnCancellation {
                            // If the caller's coroutine is cancelled, the stored reference is
                            // dropped so a late result does nothing.
                            bluetoothContinuation = null
                        }
                        bluetoothContinuation = cc
                        activity.startActivityForResult(
                            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                            BT_ADVERTISE_REQUEST_CODE,
                        )
                    }
                } else {
                    // Without a current activity there is nothing to launch the system request
                    // from, so the call reports false without prompting.
                    false
                }
            }
        }
    }

    private fun promptLocationSettings(activity: Activity) {
        logger.verbose("JGOSystemSettings") { "Location settings required - prompting" }
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        @Suppress("DEPRECATION")
        activity.startActivityForResult(intent, LOCATION_REQUEST_CODE)
    }

    /**
     * With no activity the waiter is resumed with false, which ends the location loop. Example:
     * GPS on and network off makes the xor true, so the user is asked for high accuracy; both
     * providers off gives the generic message.
     */
    private fun promptForLocationSettings() {
        val activity = activityInteractor.activity
        if (activity == null) {
            bluetoothContinuation?.resume(false)
            bluetoothContinuation = null
        } else {
            logger.verbose("JGOSystemSettings") { "Retrying location prompt" }
            // Only one of the two providers being on means high accuracy mode is off
            val text = if (
                isLocationProviderEnabled(LocationManager.GPS_PROVIDER) xor
                isLocationProviderEnabled(LocationManager.NETWORK_PROVIDER)
            ) {
                "Enable high accuracy location to continue."
            } else {
                "Enable location services to continue."
            }
            // Hops to the UI thread and awaits the dialog in the foreground scope. Only then does
            // the settings screen open, and its result returns to the listener under
            // LOCATION_REQUEST_CODE.
            activity.runOnUiThread {
                dialogs.dispatcher.launch(Scope.FOREGROUND, EmptyCoroutineContext) {
                    dialogs.await(Message(text))
                    promptLocationSettings(activity)
                }
            }
        }
    }

    /**
     * True only when both the GPS and network providers are on. With no current activity each
     * check returns false, so this returns false.
     */
    public override fun isLocationEnabled(): Boolean {
        return isLocationProviderEnabled(LocationManager.GPS_PROVIDER) &&
                isLocationProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    private fun isLocationProviderEnabled(provider: String): Boolean {
        val activity = activityInteractor.activity ?: return false
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Any exception from the provider query counts as disabled rather than propagating.
        return try {
            locationManager.isProviderEnabled(provider)
        } catch (e: Exception) {
            false
        }
    }

    @Suppress("DEPRECATION")
    private fun safeCheckIfEnabled(): Boolean? {
        try {
            // Returns null when there is no adapter or the permission check throws; callers treat
            // null as unknown.
            return BluetoothAdapter.getDefaultAdapter()?.isEnabled
        } catch (e: SecurityException) {
            logger.verbose("JGOSystemSettings") { "Cannot check Bluetooth status" }
        }
        return null
    }

    private inner class BluetoothStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            updateBluetoothStatus()
        }
    }

    /**
     * Called from init, the state receiver and every Resumed event. Mapping the nullable check
     * keeps "unknown" distinct from "powered_off".
     */
    fun updateBluetoothStatus() {
        val value = when (safeCheckIfEnabled()) {
            false -> "powered_off"
            true -> "powered_on"
            null -> "unknown"
        }
        bluetoothStatus.setValue(value, true, true)
        MutableStateFlow(false).value = value == "powered_on"
    }

    public companion object {
        /**
         * These request codes let the shared result listener tell the Bluetooth request apart from
         * the location settings screen.
         */
        private const val BT_ADVERTISE_REQUEST_CODE = 816
        private const val LOCATION_REQUEST_CODE = 818
    }
}
