package com.calreren.sdk.integration.oasis

import com.calreren.sdk.actiondata.Action
import com.calreren.sdk.actiondata.ActionRequest
import com.calreren.sdk.actiondata.JGOActionType.OASIS_CONNECT
import com.calreren.sdk.actiondata.JGOActionType.OASIS_DISCONNECT
import com.calreren.sdk.actiondata.JGOActionType.OASIS_PAIR
import com.calreren.sdk.actiondata.LambdaActionHandler
import com.calreren.sdk.actiondata.param
import com.calreren.sdk.infra.ExtensionContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The Oasis Mobile Connect actions of JGOOasisMobileExtensionBase, over [JGOOasisTasks]. The tree names only the three types, so
 * this mapping is inferred from the tasks: OASIS_PAIR pairs with the code of its first parameter
 * (its second, a map, is sent along); OASIS_CONNECT with the nearest active beacon, whose id is the
 * code, and ends the session once the player walks away from it. A paired session is kept and
 * polled until the server ends it; OASIS_DISCONNECT ends it. Pairing and ending give true when done.
 */
internal class OasisActions(context: ExtensionContext) {
    private val tasks = JGOOasisTasks(context.logger, context.networkQueue, context.platform,
        context.variableRepository, context.globals, context.beaconScanner)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @Volatile
    private var monitor: Job? = null

    /** The paired session, until it ends. */
    @Volatile
    var session: PairedSession? = null
        private set

    fun getAction(params: ActionRequest): Action? = when (params.actionType) {
        OASIS_PAIR -> LambdaActionHandler { pair(params.param(0).orEmpty(), params.forIndex(1).asParams().orEmpty(), null) }
        OASIS_CONNECT -> LambdaActionHandler { tasks.findNearestActiveBeaconWithTimeout()?.let { pair(it, emptyMap<Any, Any>(), it) } ?: false }
        OASIS_DISCONNECT -> LambdaActionHandler { end(false) }
        else -> null
    }

    private suspend fun pair(code: String, formData: Map<*, *>, beacon: String?): Boolean {
        val paired = tasks.submitPairDevice(code, formData.entries.associate { "${it.key}" to (it.value ?: "") }) ?: return false
        end(false)
        session = paired
        monitor = scope.launch {
            beacon?.let { launch { tasks.waitUntilBeaconOutOfRange(it); end(true) } }
            tasks.monitorSessionUntilItEndsRemotely(paired.sessionId, paired.overrideUrl)
            if (session === paired) session = null
            cancel()
        }
        return true
    }

    private suspend fun end(playerOutOfRange: Boolean): Boolean {
        val ending = synchronized(this) { session?.also { session = null } } ?: return false
        return tasks.submitEndSession(ending.sessionId, playerOutOfRange, ending.overrideUrl).also { monitor?.cancel() }
    }
}
