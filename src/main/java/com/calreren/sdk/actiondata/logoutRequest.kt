package com.calreren.sdk.actiondata

import kotlinx.coroutines.CoroutineScope

/**
 * The logout request that LogoutAction launches when its property parameter is set: the server is
 * told that this session logs out. A failure is left to the executor's error handler.
 */
internal fun logoutRequest(context: ActionContext, propertyName: String): suspend CoroutineScope.() -> Unit = {
    context.logger.debug("JGOADLogout", null) { "logout request for $propertyName" }
    context.networkQueue.logout()
}
