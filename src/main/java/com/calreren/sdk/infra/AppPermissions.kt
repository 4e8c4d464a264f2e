package com.calreren.sdk.infra

import com.calreren.sdk.util.ObservableSubject
import java.util.concurrent.ConcurrentHashMap

/**
 * The access level the app holds for each permission, as last copied from the platform's prompt
 * state; every change of a level publishes the permission to permissionChanges.
 */
open class AppPermissions {
    @JvmField
    val permissionChanges = ObservableSubject()
    private val levels = ConcurrentHashMap<JGOAppPermission, JGOAccessLevel>()

    /** NONE until a level has been set. */
    fun getAccessLevel(permission: JGOAppPermission): JGOAccessLevel = levels[permission] ?: JGOAccessLevel.NONE

    fun setAccessLevel(permission: JGOAppPermission, level: JGOAccessLevel) {
        if (levels.put(permission, level) != level) {
            permissionChanges.publish(permission)
        }
    }
}
