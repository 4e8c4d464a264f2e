/*
 * Turns a server-requested session reset into a logout. Of its many constructor parameters, it
 * keeps only the logger and the navigation handler as fields. It reaches the action dispatcher and
 * the stored settings through that handler. A call to reset writes an info log line and then
 * dispatches the logout.
 */
package com.calreren.sdk.network

import com.calreren.sdk.actiondata.LogoutAction
import com.calreren.sdk.actiondata.ServerCause
import com.calreren.sdk.android.AndroidNetworkConnectivity
import com.calreren.sdk.actiondata.JGOActionType
import com.calreren.sdk.infra.AppPermissions
import com.calreren.sdk.infra.DeviceIdentity
import com.calreren.sdk.infra.InteractionState
import com.calreren.sdk.infra.JGOAndroidSystemSettings
import com.calreren.sdk.infra.JGOLocaleSettings
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.JGOTimeSource
import com.calreren.sdk.infra.PlatformFormatter
import com.calreren.sdk.infra.PlatformInfoImpl
import com.calreren.sdk.persistent.AppPersistentStore
import com.calreren.sdk.platform.JGOAndroidWatchMonitor
import com.calreren.sdk.property.JGOPropertyManager

/** The player's session with the server: a reset the server asks for logs the player out. */
class SessionManager(
    private val logger: JGOLogger,
    interactionState: InteractionState,
    store: AppPersistentStore,
    settings: AppPersistentStore,
    propertyManager: JGOPropertyManager,
    deviceIdentity: DeviceIdentity,
    localization: PlatformFormatter,
    localeSettings: JGOLocaleSettings,
    networkConnectivity: AndroidNetworkConnectivity,
    platform: PlatformInfoImpl,
    private val logoutAction: NavigationHandler,
    timeSource: JGOTimeSource,
    permissions: AppPermissions,
    systemSettings: JGOAndroidSystemSettings,
    watchMonitor: JGOAndroidWatchMonitor,
) {
    /** Logs out as a 403 answer does, with the reset id as its cause. */
    fun reset(resetId: String) {
        logger.info(TAG, null) { "session reset: $resetId" }
        // The cause pairs the reset id with the store's logout scene id, which is read when reset
        // is called. What the logout then does is up to the dispatcher's LOGOUT handling.
        logoutAction.dispatcher.perform(
            JGOActionType.LOGOUT,
            LogoutAction(ServerCause(resetId, logoutAction.store.logoutSceneId)),
        )
    }

    private companion object {
        /**
         * This tag labels this class's log lines, such as the "session reset" line.
         */
        const val TAG = "SessionManager"
    }
}
