/*
 * Routes USB accessory broadcasts to the handler. A permission reply opens the accessory only if
 * permission was granted. An attach opens the accessory directly. A detach closes the handler only
 * for the accessory it currently holds.
 */
package com.calreren.sdk.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbAccessory
import android.hardware.usb.UsbManager

class UsbAccessoryReceiver(private val handler: JGOUsbAccessoryHandler) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if ("com.calreren.cm2.action.USB_PERMISSION" == action) {
            // Holds this receiver's lock, so that two permission replies cannot interleave their
            // open and their flag reset.
            synchronized(this@UsbAccessoryReceiver) {
                val accessory = intent.getParcelableExtra<UsbAccessory>(
                    UsbManager.EXTRA_ACCESSORY
                )
                if (intent.getBooleanExtra(
                        UsbManager.EXTRA_PERMISSION_GRANTED,
                        false
                    )
                ) {
                    handler.open(
                        accessory,
                        "permission_granted"
                    )
                }
                // The flag is reset even when permission is denied, so the handler no longer
                // treats a request as pending.
                handler.permissionRequested = false
            }
        } else if (UsbManager.ACTION_USB_ACCESSORY_ATTACHED == action) {
            val accessory = intent.getParcelableExtra<UsbAccessory>(
                UsbManager.EXTRA_ACCESSORY
            )
            // Unlike the permission path, an attach opens at once, without the lock and without a
            // grant check.
            handler.open(
                accessory,
                "receiver_attached"
            )
        } else if (UsbManager.ACTION_USB_ACCESSORY_DETACHED == action) {
            val accessory = intent.getParcelableExtra<UsbAccessory>(
                UsbManager.EXTRA_ACCESSORY
            )
            // Only close when the detached accessory is the one currently in use
            if (accessory != null && accessory == handler.accessory) {
                handler.close()
            }
        }
    }
}
