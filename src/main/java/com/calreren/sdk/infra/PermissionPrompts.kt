package com.calreren.sdk.infra

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import kotlin.coroutines.Continuation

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

    private fun level(name: String): JGOAccessLevel =
        if (app.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED) JGOAccessLevel.FOREGROUND
        else JGOAccessLevel.NONE
}
