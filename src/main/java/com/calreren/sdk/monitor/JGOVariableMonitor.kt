package com.calreren.sdk.monitor

import com.bugsnag.android.b0_2
import com.calreren.sdk.android.AppThreads
import com.calreren.sdk.box.ContentId
import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.box.VariableBox2
import com.calreren.sdk.infra.ActionHost
import com.calreren.sdk.infra.InteractionState
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.LifecycleEvents
import com.calreren.sdk.infra.SceneLifecycleMonitor
import com.calreren.sdk.network.FenceRepository
import com.calreren.sdk.network.JGONetworkError
import com.calreren.sdk.persistent.AppPersistentStore
import com.calreren.sdk.report.EventReporter
import com.calreren.sdk.ui.DialogQueue
import com.calreren.sdk.ui.tasks.TaskExecutor
import com.calreren.sdk.util.ValueConverter
import jsonutil.toPlain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import v7.BoxProperty

/**
 * Keeps the server variables that the shown scenes use: each one registered (at start-up, or
 * when a scene that shows it is observed) gets a MonitoredVariable entry. Values that server
 * answers carry are set on the variables, or saved as unused when no variable has that name;
 * content marked read is remembered for the filterRead special function.
 */
class JGOVariableMonitor(
    private val settings: AppPersistentStore,
    private val dialogs: DialogQueue,
    private val lifecycleEvents: LifecycleEvents,
    private val variables: JGOVariableRepository,
    private val fences: FenceRepository,
    private val interactionState: InteractionState,
    private val persistentStore: AppPersistentStore,
    private val reporter: EventReporter,
    private val logger: JGOLogger,
    private val sceneStack: ActionHost,
    private val executor: TaskExecutor,
    private val coercion: b0_2,
    private val converter: ValueConverter,
    private val threads: AppThreads,
    private val sceneLifecycle: SceneLifecycleMonitor,
) {
    /** enabled: server variables are being kept up to date (off between stop and start). */
    class Config {
        @Volatile
        @JvmField
        var enabled = true
    }

    @JvmField val config = Config()

    /** The scope of the variable requests; cancelling it drops the pending ones. */
    @JvmField val requestScope: CoroutineScope = CoroutineScope(SupervisorJob())

    private val entries = LinkedHashMap<String, MonitoredVariable>()
    private val readContent = LinkedHashSet<String>()

    /** Watches the variable; a variable registered again keeps its entry. */
    @Synchronized
    fun register(variable: JGOVariable, scope: Job?): MonitoredVariable =
        entries.getOrPut(variable.name.lowercase()) {
            MonitoredVariable(variable, scope ?: Job(requestScope.coroutineContext[Job]))
        }

    @Synchronized
    fun find(name: String): MonitoredVariable? = entries[name.lowercase()]

    fun getMonitor(name: String): MonitoredVariable? = find(name)

    /** Registers the server variables among a shown scene's variables (refresh: request them again). */
    fun observe(sceneVariables: Map<String, VariableBox2>, refresh: Boolean) {
        for (box in sceneVariables.values) {
            if (box.monitor.source == JGOVariableSource.SERVER) {
                val entry = register(box.monitor, null)
                if (refresh) {
                    refresh(entry)
                }
            }
        }
    }

    /** Requests the entry's value again, while monitoring runs; the answer's values are set as any server answer's are. */
    fun refresh(entry: MonitoredVariable) {
        if (config.enabled) {
            entry.info.needsRefresh = true
            entry.variable.updateLastValueTime(0L)
            executor.scope.launch(entry.scope) {
                val values = try {
                    fences.fetchVariables(listOf(entry.variable.name)).data.orEmpty()
                } catch (e: JGONetworkError) {
                    logger.warn("JGOVariableMonitor", e) { "Failed to fetch ${entry.variable.name}" }
                    return@launch
                }
                updateVariablesValueOrSaveAsUnused(values)
                touchVariables(values.keys)
                entry.info.needsRefresh = false
            }
        }
    }

    /** A push said that the value changed: it is requested again. */
    fun notifyChanged(entry: MonitoredVariable) {
        refresh(entry)
    }

    fun startAllServerVariables() {
        config.enabled = true
        synchronized(this) { entries.values.toList() }.forEach { refresh(it) }
    }

    fun stopAllServerVariables() {
        config.enabled = false
        synchronized(this) { entries.values.toList() }.forEach { it.scope.cancelChildren() }
    }

    /**
     * Sets each named value on its variable (a server variable, else an env variable); the
     * values that no variable takes are saved as unused.
     */
    fun updateVariablesValueOrSaveAsUnused(values: Map<String, Any?>) {
        val unused = LinkedHashMap<String, Any?>()
        for ((name, json) in values) {
            // Values from JSON answers are kept as plain values, which the stores can write.
            val value = if (json is JsonElement) json.toPlain() else json
            val variable = find(name)?.variable ?: variables.findVariable(name)
            if (variable != null) {
                variable.setValue(value, false, true)
            } else {
                // The property store keeps them boxed, as loadPersistedValue reads them.
                unused[name] = BoxProperty(value)
            }
        }
        variables.storeUnusedVariables(unused)
    }

    /** The named variables' values were just received: their value time is now. */
    fun touchVariables(names: Collection<String>) {
        for (name in names) {
            val variable = find(name)?.variable ?: variables.findVariable(name) ?: continue
            variable.updateLastValueTime(variable.context.timeSource.getTimeMillis())
        }
    }

    @Synchronized
    fun markContentRead(contentId: ContentId?, read: Boolean) {
        if (contentId == null) return
        if (read) readContent.add(contentId.value) else readContent.remove(contentId.value)
    }

    /** A content item (its contentId or id, or the value itself) has been marked read. */
    @Synchronized
    fun isRead(item: Any?): Boolean {
        val id = if (item is Map<*, *>) item["contentId"] ?: item["id"] else item
        return (if (id is ContentId) id.value else ValueConverter.stringify(id)) in readContent
    }

    /** Drops the pending requests and the entries; ending the session also forgets read content. */
    @Synchronized
    fun reset(endSession: Boolean) {
        entries.values.forEach { it.scope.cancel(null) }
        entries.clear()
        if (endSession) {
            readContent.clear()
        }
    }
}
