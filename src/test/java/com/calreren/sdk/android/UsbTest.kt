/*
 * Exercises the SDK's USB handling with supportUSB turned on. Lifecycle events emitted on the
 * SDK's event stream drive the handler. A shadowed UsbManager reports an attached accessory, and a
 * reflective proxy installed as the manager's IUsbManager records the permission request the
 * handler makes. A second test checks the event that is reported when the app-variable provider
 * logs out.
 */
package com.calreren.sdk.android

import android.content.Context
import android.hardware.usb.IUsbManager
import android.hardware.usb.UsbAccessory
import android.hardware.usb.UsbManager
import android.net.Uri
import com.calreren.sdk.JGOSDKDelegate
import com.calreren.sdk.SdkTestRunner
import com.calreren.sdk.android.ui.JGOMainActivity
import com.calreren.sdk.infra.LifecycleEvent
import com.calreren.sdk.property.AppConfig
import com.calreren.sdk.property.JGOProperty
import com.calreren.sdk.property.PropertyCode
import com.calreren.sdk.report.JGOReportEventType
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(SdkTestRunner::class)
class UsbTest {
    private val app = RuntimeEnvironment.getApplication()
    private val config = AppConfig(JGOProperty(PropertyCode("p1")), Uri.parse("jgo://app"), false).apply { supportUSB = true }
    /**
     * Builds the SDK objects per test instance; the tests use its lifecycle events, app-variable
     * provider and event reporter.
     */
    private val sdk = JGOSDKDelegate(app, config, { }, { }, null, true).singletons

    @Test
    fun anAttachedAccessoryWithoutPermissionGetsThePermissionRequest() {
        val accessory = UsbAccessory("Calreren", "Reader", "card reader", "1", "https://calreren.example", "42")
        // the main activity registers itself; its views' lifecycle goes to the SDK's lifecycle events
        val activity = Robolectric.buildActivity(JGOMainActivity::class.java).create().get()
        // Created is emitted before the accessory and the service are set up; the request is
        // expected only after Resumed.
        sdk.lifecycleEvents.emit(LifecycleEvent.Created.INSTANCE)
        val usb = activity.getSystemService(Context.USB_SERVICE) as UsbManager
        shadowOf(usb).setAttachedUsbAccessory(accessory)
        // the USB service records what the handler asks of it
        val asked = mutableListOf<Any?>()
        // Records the first argument of requestAccessoryPermission, which is the accessory being
        // asked about.
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IUsbManager::class.java)) { _, m, args ->
            if (m.name == "requestAccessoryPermission") asked += args[0]
            // Any boolean query, such as a permission check, answers false, so the accessory
            // counts as not yet permitted; other calls return null.
            if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        }
        // Replaces this UsbManager's private service field by reflection, so the manager's calls
        // reach the proxy.
        UsbManager::class.java.getDeclaredField("mService").apply { isAccessible = true }.set(usb, service)
        sdk.lifecycleEvents.emit(LifecycleEvent.Resumed.INSTANCE)
        // Exactly one request, for the attached accessory.
        assertEquals(listOf(accessory), asked)
    }

    @Test
    fun aLogoutIsReported() {
        // single() requires exactly one GT_USB_DIS event, and its message must be "logged out".
        sdk.appVariableProvider.logout(true)
        assertEquals("logged out", sdk.eventReporter.events.single { it.type == JGOReportEventType.GT_USB_DIS }.message)
    }
}
