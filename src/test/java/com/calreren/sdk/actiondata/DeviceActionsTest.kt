package com.calreren.sdk.actiondata

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import com.calreren.sdk.SdkTestRunner
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The camera, scanner and Bluetooth actions as far as they run without the device: the scanner activity is a stand-in. */
@RunWith(SdkTestRunner::class)
class DeviceActionsTest {
    private val f = ActionsFixture("a")
    private val app = shadowOf(RuntimeEnvironment.getApplication())
    private val activity = f.attachActivity()

    private fun variable(name: String) = f.sdk.variableRepository.findVariable(name)?.value

    @Test
    fun theQrScanAndThePhotoRunOnceTheCameraIsAllowed() {
        // permission refused: no scan, no photo
        val refused = f.start("qr_scan")
        f.until { shadowOf(activity).lastRequestedPermission }
        f.sdk.permissionPrompts.pendingRequest!!.resumeWith(Result.success(null))
        assertNull(f.until { refused.takeIf { it.isCompleted } }.getCompleted())
        val photo = f.start("capture_photo")
        f.sdk.permissionPrompts.pendingRequest!!.resumeWith(Result.success(null))
        assertNull(f.until { photo.takeIf { it.isCompleted } }.getCompleted())

        app.grantPermissions(Manifest.permission.CAMERA)
        val scan = f.start("qr_scan", null, "ticket")
        val started = f.until { shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.action != PackageManager.ACTION_REQUEST_PERMISSIONS } }
        assertEquals("com.google.zxing.client.android.SCAN", started.intent.action)
        f.sdk.activityInteractor.onActivityResult(started.requestCode, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "QR-1"))
        assertEquals("QR-1", f.until { scan.takeIf { it.isCompleted } }.getCompleted())
        assertEquals("QR-1", variable("ticket"))

        // the photo is the file the capture intent names, once the camera app answers OK; backing out gives none
        for ((code, photo) in listOf(Activity.RESULT_OK to true, Activity.RESULT_CANCELED to false)) {
            val shot = f.start("capture_photo")
            val camera = f.until { shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE } }
            f.sdk.activityInteractor.onActivityResult(camera.requestCode, code, null)
            val uri = camera.intent.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!.toString()
            assertEquals(uri.takeIf { photo }, f.until { shot.takeIf { it.isCompleted } }.getCompleted())
        }
    }

    @Test
    fun theBeaconScanAsksForBluetoothThenScans() {
        val nothing = mapOf("reported" to emptyList<Any>(), "found" to emptyList<Any>())
        // no Bluetooth permission: nothing is scanned
        val refused = f.start("scan_for_beacons", "why", 0.05)
        f.sdk.permissionPrompts.pendingRequest!!.resumeWith(Result.success(null))
        assertEquals(nothing, f.until { refused.takeIf { it.isCompleted } }.getCompleted())

        app.grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        val scan = f.start("scan_for_beacons", "Looking", 0.05)
        // Bluetooth is off: the system is asked to turn it on, and the scan waits for the answer
        val prompt = f.until { shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.action != PackageManager.ACTION_REQUEST_PERMISSIONS } }
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, prompt.intent.action)
        // (the scan itself stops at OasisUuids.SERVICE_UUID, a constant the code hides)
        scan.cancel()
    }
}
