/*
 * Logs the user out after reporting a logout event, and first launches a foreground request when a
 * property name is set. With no logout scene, or no scene shown at the root, the session logs out
 * directly. Otherwise pending variable requests are cancelled and server variables stopped. The
 * session then logs out, the stack navigates to the logout scene, and server variables start
 * again.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.ui.tasks.Scope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.job
import kotlin.coroutines.EmptyCoroutineContext
import navigation.navigateTo

internal class LogoutAction(val params: ActionParamsSource) : Action {

    /**
     * As a val initialised to null with no other assignment, reason always leaves the report with
     * the "logging out" fallback text.
     */
    val reason: String? = null

    override suspend fun perform(context: ActionContext) {
        val broccoli = context
        val logoutParams = params
        val templateId = logoutParams.logoutScene
        val onCancelProperty = logoutParams.propertyName
        broccoli.report.reportLogEvent(JGOReportEventType.LOGOUT, reason ?: "logging out")

        // A null or blank property name skips the launch, and the logout still runs.
        if (!onCancelProperty.isNullOrBlank()) {
            broccoli.executor.launch(
                Scope.FOREGROUND,
                EmptyCoroutineContext,
                logoutRequest(broccoli, onCancelProperty)
            )
        }

        val session = broccoli.session
        if (templateId == null || broccoli.sceneRoot.scene == null) {
            session.logout(true)
        } else {
            // Cancel any pending variable requests before tearing down the server variables.
            broccoli.variableMonitor.requestScope.coroutineContext.job.children.forEach { it.cancelChildren(CancellationException("JGOVariableMonitor.cancelRequests()")) }
            // Server variables stay stopped across the logout and the navigation, and restart only
            // after navigateTo returns.
            broccoli.variableMonitor.stopAllServerVariables()
            session.logout(false)
            broccoli.logger.debug("JGOADLogout", null) { logoutMessage(templateId) }
            broccoli.sceneStack.navigateTo(templateId, broccoli, logoutParams.causeType, logoutParams.source)
            broccoli.variableMonitor.startAllServerVariables()
        }

    }


    override fun toString(): String {
        return "LOGOUT>"
    }
}
