package com.calreren.sdk.infra

import com.calreren.sdk.util.ObservableSubject
import java.util.concurrent.ConcurrentHashMap

/**
 * The access level the app holds for each permission, as last copied from the platform's prompt
 * state; every change of a level publishes the permission to permissionChanges. Requests ask the
 * user through the prompts.
 */
open class AppPermissions(private val prompts: PermissionPrompts) {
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

    /** Asks for the permission where it is not held yet, and records and returns the level granted. */
    suspend fun request(permission: JGOAppPermission): JGOAccessLevel {
        val level = prompts.request(permission)
        setAccessLevel(permission, level)
        return level
    }

    suspend fun requestAccess(permission: JGOAppPermission): JGOAccessLevel = request(permission)

    /** Asks for each permission in turn. */
    suspend fun prompt(permissions: Collection<JGOAppPermission>) {
        for (permission in permissions) {
            request(permission)
        }
    }
}
