package com.calreren.sdk.infra

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import kotlin.coroutines.Continuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The platform side of the app permissions: reads the level each permission is granted at, and
 * holds the request that waits for the user's answer (resumed by android.ui.PermissionManager).
 */
open class PermissionPrompts(
    private val app: Application,
    private val activityInteractor: ActivityInteractor,
    private val logger: JGOLogger
) {
    @JvmField
    var pendingRequest: Continuation<Any?>? = null

    /** Lets one request wait for the user's answer at a time. */
    private val requestLock = Mutex()

    /**
     * Location is ALWAYS with background access, FOREGROUND with fine or coarse access; the others
     * are FOREGROUND when granted; a permission the platform does not know yet counts as granted.
     */
    fun accessLevel(permission: JGOAppPermission): JGOAccessLevel = when (permission) {
        JGOAppPermission.CAMERA -> level(Manifest.permission.CAMERA)
        JGOAppPermission.LOCATION ->
            if (level(Manifest.permission.ACCESS_FINE_LOCATION) == JGOAccessLevel.FOREGROUND ||
                level(Manifest.permission.ACCESS_COARSE_LOCATION) == JGOAccessLevel.FOREGROUND
            ) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                    level(Manifest.permission.ACCESS_BACKGROUND_LOCATION) == JGOAccessLevel.FOREGROUND
                ) JGOAccessLevel.ALWAYS else JGOAccessLevel.FOREGROUND
            } else {
                JGOAccessLevel.NONE
            }
        JGOAppPermission.NOTIFICATIONS ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) JGOAccessLevel.FOREGROUND
            else level(Manifest.permission.POST_NOTIFICATIONS)
        JGOAppPermission.BLUETOOTH ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) JGOAccessLevel.FOREGROUND
            else level(Manifest.permission.BLUETOOTH_CONNECT)
    }

    /**
     * Asks the user through the main activity for a permission not yet granted, waits until
     * PermissionManager.syncPermissions has copied the answer, and returns the level now held.
     * Without a main activity nothing is asked.
     */
    suspend fun request(permission: JGOAppPermission): JGOAccessLevel {
        val activity = activityInteractor.mainActivity
        requestLock.withLock {
            if (activity != null && !accessLevel(permission).includesForegroundAccess) {
                suspendCancellableCoroutine<Any?> { cont ->
                    pendingRequest = cont
                    activity.requestPermissions(manifestNames(permission), REQUEST_CODE)
                }
            }
        }
        return accessLevel(permission)
    }

    private fun manifestNames(permission: JGOAppPermission): Array<String> = when (permission) {
        JGOAppPermission.CAMERA -> arrayOf(Manifest.permission.CAMERA)
        JGOAppPermission.LOCATION -> arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        JGOAppPermission.NOTIFICATIONS -> arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        JGOAppPermission.BLUETOOTH -> arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    }

    private fun level(name: String): JGOAccessLevel =
        if (app.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED) JGOAccessLevel.FOREGROUND
        else JGOAccessLevel.NONE

    private companion object {
        /** The request code of the permission requests (the answer is read back, not the code). */
        const val REQUEST_CODE = 369
    }
}
