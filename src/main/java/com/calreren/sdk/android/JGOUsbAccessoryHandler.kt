/*
 * Keeps a USB accessory open while the main activity is visible and writes the current account
 * number to it once per connection. Lifecycle callbacks drive it. onViewCreated obtains the
 * UsbManager and registers a receiver for permission and detach broadcasts. onViewResumed opens
 * the first attached accessory or asks for permission. onContentResumed, a granted permission and
 * changes to the accountnumber variable trigger writeCardNumber, and onViewPaused closes the
 * connection. The written flag stops repeat writes and is reset on logout, data clear, all views
 * stopping, close and account changes. permissionRequested blocks overlapping permission requests
 * until a broadcast clears it.
 */
package com.calreren.sdk.android

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbAccessory
import android.hardware.usb.UsbManager
import android.os.ParcelFileDescriptor
import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.infra.ActivityInteractor
import com.calreren.sdk.infra.ContentLifecycleListener
import com.calreren.sdk.infra.InteractionState
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.LifecycleEvents
import com.calreren.sdk.infra.Session
import com.calreren.sdk.property.JGOPropertyManager
import com.calreren.sdk.report.EventReporter
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.monitor.JGOVariable
import java.io.FileOutputStream
import java.io.IOException

class JGOUsbAccessoryHandler(
    lifecycleEvents: LifecycleEvents,
    private val appDelegate: ActivityInteractor,
    private val logger: JGOLogger,
    private val propertyManager: JGOPropertyManager,
    private val report: EventReporter,
    private val environment: JGOVariableRepository,
    internal val appInteractionState: InteractionState,
    variableRepository: JGOVariableRepository,
    session: Session
) : ContentLifecycleListener() {
    private var usbManager: UsbManager? = null
    private var permissionIntent: PendingIntent? = null
    internal var permissionRequested: Boolean = false
    internal var accessory: UsbAccessory? = null
    private var accessoryDescriptor: ParcelFileDescriptor? = null
    private var outputStream: FileOutputStream? = null
    private var written = false
    private var closing: Boolean = false
    private val mUsbAccessoryReceiver = UsbAccessoryReceiver()

    companion object {
        private const val USB_PERMISSION = "com.calreren.cm2.action.USB_PERMISSION"
    }

    /**
     * Registration and the subscriptions happen once, at construction, so every later lifecycle
     * callback and event reaches this instance.
     */
    init {
        lifecycleEvents.registerLifecycle(this)
        run {
            session.logoutEventsView.subscribe {
                written = false
                report.reportLogEvent(JGOReportEventType.GT_USB_DIS, "logged out")
            }
            variableRepository.envVariables.subscribe { value ->
                if ((value as JGOVariable).name == "accountnumber") {
                    // The flag is cleared first so that writeCardNumber does not skip the new
                    // account number.
                    written = false
                    writeCardNumber()
                }
            }
        }
    }

    override fun onViewCreated() {
        written = false
        // This throws if no main activity is set, so the handler requires onViewCreated to arrive
        // only after the activity exists.
        val mainActivity = appDelegate.mainActivity!!
        usbManager = mainActivity.getSystemService(Context.USB_SERVICE) as UsbManager
        // FLAG_MUTABLE lets UsbManager attach the granted flag and accessory extras to the
        // broadcast, and setPackage keeps the broadcast inside this app.
        permissionIntent = PendingIntent.getBroadcast(mainActivity, 0, Intent(USB_PERMISSION).setPackage(mainActivity.packageName), PendingIntent.FLAG_MUTABLE)
        val filter = IntentFilter().apply {
            addAction(USB_PERMISSION)
            addAction(UsbManager.ACTION_USB_ACCESSORY_DETACHED)
        }
        mainActivity.registerReceiver(mUsbAccessoryReceiver, filter)
    }

    override fun onViewResumed() {
        // Only the first attached accessory is considered. usbManager is set in onViewCreated,
        // which must have run before this.
        val accessory = usbManager!!.accessoryList?.firstOrNull()
        if (accessory != null) {
            if (usbManager!!.hasPermission(accessory)) {
                open(accessory, "onResume()")
            } else {
                // The accessory is stored so that requestPermission has a target.
                this.accessory = accessory
                requestPermission()
            }
        }
    }

    override fun onContentResumed() {
        writeCardNumber()
    }

    override fun onViewDestroyed() {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, so a second destroy, or a destroy without a create, passes silently.
            appDelegate.mainActivity?.unregisterReceiver(mUsbAccessoryReceiver)
        } catch (e: IllegalArgumentException) {
            // ignore.
        }
    }

    override fun onViewPaused() {
        close()
    }

    override fun onAllViewsStopped() {
        written = false
    }

    override fun onAppStarted() {}

    override fun onClearAppData() {
        written = false
    }

    private fun requestPermission() {
        if (accessory != null) {
            // This locks the receiver object, not the handler, and the flag means a second request
            // before the broadcast arrives is skipped.
            synchronized(mUsbAccessoryReceiver) {
                if (!permissionRequested) {
                    usbManager!!.requestPermission(accessory, permissionIntent)
                    permissionRequested = true
                }
            }
        }
    }

    @Synchronized
    internal fun close() {
        // written is reset even when a close is already running, so the next open always writes
        // again.
        written = false
        if (closing) return
        closing = true
        // The finally block clears every connection field even if closing the descriptor fails,
        // which lets open reconnect afterwards.
        try {
            accessoryDescriptor?.close()
        } catch (e: IOException) {
            JGOLogger.reportError(logger, e)
        } finally {
            outputStream = null
            accessoryDescriptor = null
            accessory = null
            closing = false
        }
    }

    @Synchronized
    internal fun open(usbAccessory: UsbAccessory?, reason: String) {
        // If a descriptor and accessory are already recorded, the call does nothing.
        if (accessoryDescriptor == null || accessory == null) {
            try {
                accessoryDescriptor = usbManager!!.openAccessory(usbAccessory)
            } catch (e: IllegalArgumentException) {
                JGOLogger.reportError(logger, e)
            }
            // openAccessory can return null; the fields are only filled when a descriptor was
            // actually obtained.
            if (accessoryDescriptor != null) {
                accessory = usbAccessory
                outputStream = FileOutputStream(accessoryDescriptor!!.fileDescriptor)
            }
        }
    }

    @Synchronized
    internal fun writeCardNumber() {
        // Nothing is written until open has succeeded, and after one success, writing stops until
        // written is cleared.
        if (accessory != null && accessoryDescriptor != null) {
            if (written) return
            if (usbManager!!.hasPermission(accessory)) {
                val outputStream = outputStream ?: return
                // The id is read from environment, which is a separate repository parameter from
                // the one subscribed to in init.
                var id = environment.getValue("accountnumber")?.toString()
                if (id != null && id.isNotEmpty()) {
                    // Some properties expect the account number in a card track format
                    val formatted = when (propertyManager.activePropertyCode.code) {
                        "grkt" -> "%901${id.padStart(9, '0')}?"
                        "jack" -> "%4001${id.padStart(9, '0')}?"
                        else -> null
                    }

                    if (formatted != null) {
                        id = formatted
                    }

                    try {
                        // toByteArray encodes the string as UTF-8.
                        outputStream.write(id.toByteArray())
                        outputStream.flush()
                        // This is set only after write and flush both succeed.
                        written = true
                        report.report(
                            JGOReportEventType.GT_USB_CON,
                            "written playerID to card successfully"
                        )
                    } catch (e: IOException) {
                        JGOLogger.reportError(logger, e)
                        // written stays false, so a later call tries again
                    }
                }
            } else {
                // Without permission, a request is sent instead; the broadcast that follows calls
                // open and then writeCardNumber.
                requestPermission()
            }
        }
    }

    private inner class UsbAccessoryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // On detach the connection is closed and the request flag is cleared so that the next
            // resume can ask again.
            if (UsbManager.ACTION_USB_ACCESSORY_DETACHED == action) {
                close()
                permissionRequested = false
            } else if (USB_PERMISSION == action) {
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    val accessory = intent.getParcelableExtra<UsbAccessory>(UsbManager.EXTRA_ACCESSORY)
                    // This throws if the broadcast carries no accessory extra.
                    open(accessory!!, "USB permission result received.")
                    writeCardNumber()
                } else {
                    logger.error(null, null) {
                        "Tried to open the USB accessory without permission."
                    }
                }

                // The flag is cleared whether or not permission was granted, so a refused request
                // can be repeated later.
                permissionRequested = false
            }
        }
    }
}
