package com.calreren.sdk.network

import com.calreren.sdk.infra.ActionDispatcher
import com.calreren.sdk.infra.AppPermissions
import com.calreren.sdk.infra.JGOSceneRoot
import com.calreren.sdk.persistent.AppPersistentStore

/**
 * What the server answers' logout and force-upgrade handling reaches: the action dispatcher, the
 * scene root and the stored settings. The app container shares one with the session manager.
 */
class NavigationHandler internal constructor(
    @JvmField internal val dispatcher: ActionDispatcher,
    @JvmField val navigation: JGOSceneRoot,
    @JvmField val store: AppPersistentStore,
    @JvmField val permissions: AppPermissions,
)
