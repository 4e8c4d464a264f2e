/*
 * Reacts to a network error by its HTTP status code. On 403 it dispatches a LOGOUT action whose
 * ServerCause holds this handler's url and the stored logout scene id. On 503 it awaits a
 * maintenance message on the repository's dialog queue. Any other status code does nothing.
 */
package com.calreren.sdk.network

import com.calreren.sdk.actiondata.JGOActionType
import com.calreren.sdk.actiondata.LogoutAction
import com.calreren.sdk.actiondata.ServerCause
import com.calreren.sdk.ui.Message

internal class CalrerenErrorHandler(
    private val repository: FenceRepository,
    private val url: String,
) {
    suspend fun handle(error: JGONetworkError) {
        when (error.statusCode) {
            403 -> {
                // we've been logged out
                val logoutAction = repository.logoutAction
                val store = logoutAction.store
                // Runs before logoutSceneId is read, so the ServerCause is built from the loaded
                // store.
                store.ensureLoaded()
                logoutAction.dispatcher.perform(
                    type = JGOActionType.LOGOUT,
                    params = LogoutAction(
                        ServerCause(
                            url,
                            store.logoutSceneId,
                        ),
                    ),
                )
            }
            503 -> {
                repository.dialogQueue.await(
                    Message(
                        msg = "Service Unavailable.\nSorry for the inconvenience, " +
                            "but we're performing some maintenance at the moment. " +
                            "Please exit the app and try again later.",
                        btnText = "OK",
                    ),
                )
            }
        }
    }
}
