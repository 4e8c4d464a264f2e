/*
 * Handles the login action by awaiting the adapter's login with the scope string from the first
 * parameter. It then returns the tokens, scopes and expiry as a map. Only that action type yields
 * an action; sharing and embeds are null, and web messages do nothing.
 */
package com.calreren.sdk.integration.auth0

import com.calreren.sdk.actiondata.Action
import com.calreren.sdk.actiondata.ActionRequest
import com.calreren.sdk.actiondata.InvokableAction
import com.calreren.sdk.actiondata.JGOActionType.AUTH0_LOGIN
import com.calreren.sdk.actiondata.param
import com.calreren.sdk.box.EmbedType
import com.calreren.sdk.infra.ActionExtension
import functions.ShareAction
import kotlinx.coroutines.Deferred

internal abstract class JGOAuth0Extension : ActionExtension
{
    private val adapter: Deferred<Auth0Adapter> by Companion

    override fun getAction(params: ActionRequest): Action? = when (params.actionType)
    {
        AUTH0_LOGIN -> InvokableAction {
            // With no first parameter the list is empty and login receives an empty string. A
            // value such as "openid profile" is passed on as is and stays one list element unless
            // granted scopes replace it.
            var scopes = listOfNotNull(params.param(0))
            val creds = adapter.await().login(scopes.joinToString(" "))
            // Granted scopes replace the requested ones when present
            creds.scope?.ifBlank { null }?.let { scopes = it.split(" ") }
            // The refreshToken entry may be null, since the credentials allow it, and scopes is
            // returned as a list rather than a joined string.
            mapOf(
                "idToken" to creds.idToken,
                "accessToken" to creds.accessToken,
                "refreshToken" to creds.refreshToken,
                "scopes" to scopes,
                "expiresAt" to creds.expiresAt
            )
        }
        else -> null
    }

    override fun getShareAction(): ShareAction? = null

    override suspend fun getEmbed(type: EmbedType): Any? = null

    override fun onWebMessage(map: Map<*, *>) = Unit

    companion object
}
