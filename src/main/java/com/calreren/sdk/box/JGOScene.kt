/*
 * Represents one instantiated scene. It resolves its template id, links into the parent scene
 * chain, builds its variables and then its root box, and registers itself with the parent and the
 * lifecycle monitor during construction. destroy tears all of this down once, recursing through
 * child scenes. Child membership is shared state, kept as immutable sets that are replaced on
 * every change.
 */
package com.calreren.sdk.box

import com.calreren.sdk.box.params.SceneDataImpl
import com.calreren.sdk.infra.instanceStateKey
import com.calreren.sdk.monitor.JGOVariable
import com.calreren.sdk.monitor.JGOVariableScope
import com.calreren.sdk.monitor.JGOVariableSource
import com.calreren.sdk.monitor.StringVariableType
import com.calreren.sdk.network.models.JGOSceneVariableModel
import com.calreren.sdk.parsers.JsonParser
import com.calreren.sdk.monitor.VariableContext
import com.calreren.sdk.network.models.JGOLayoutBoxModel
import com.calreren.sdk.report.EventReporter
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.ui.tasks.launchTask
import com.calreren.sdk.util.SubscriptionGroup
import ids.JGOIdGenerator
import v7.BoxProperty
import kotlinx.serialization.json.JsonElement
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class Scene(
    val template: SceneTemplate?,
    templateId: SceneId,
    val contentId: ContentId?,
    val context: AppServices,
    parent: BoxParent,
    val savedInstanceState: Map<String, Any?>,
    val loadingCallback: BoxProperty?
) {
    companion object {
        /**
         * Shared by every scene instance, so all scenes draw their instance ids from one
         * generator.
         */
        val instanceIdGenerator = JGOIdGenerator()
    }

    /**
     * Set before any teardown, so a repeated or reentrant destroy returns at once.
     */
    var isDestroyed = false

    val instanceId = instanceIdGenerator.nextId()
    /**
     * Prefers the template's own scene id and falls back to the constructor argument only without
     * a template.
     */
    val templateId: SceneId = template?.sceneId
        ?: templateId
    val parentBox: JGOBox? = parent as? JGOBox
    val parentScene: Scene? = parentBox?.params?.scene
    /**
     * Follows parent scenes upward. A scene with no parent scene is its own root, and variables
     * restore from the root's saved state.
     */
    val rootScene: Scene = parentScene?.rootScene ?: this

    val disposer = SubscriptionGroup()
    val hasParentContext: Boolean = parentBox?.params?.scene?.loadingCallback != null

    /**
     * Replaced, never mutated, so destroy can iterate one snapshot while children remove
     * themselves.
     */
    var childScenes = emptySet<Scene>()

    /**
     * Lazy, so naming rootBox here works even though rootBox is initialized further down.
     */
    val tree: Sequence<JGOBox> = sequence {
        yield(rootBox)
    }

    val variables: Map<String, VariableBox2> =
        (template?.variables as Map<String, JsonElement>?)?.mapValues { (key, declaration) ->
            val variableDeclaration = JsonParser.json.decodeFromJsonElement(JGOSceneVariableModel.serializer(), declaration)
            var varName = key
            val repository = context.variableRepository
            val source = if (JGOVariableScope.ENV == variableDeclaration.scope) {
                JGOVariableSource.ENV
            } else {
                variableDeclaration.source
            }
            // Inside the initializer, templateId is the constructor argument
            val variableKey = when (source) {
                JGOVariableSource.NONE -> VariableNames.forTemplate(varName, templateId)
                JGOVariableSource.SERVER -> VariableNames.build(varName, JGOVariableSource.SERVER)
                JGOVariableSource.CONTENT -> VariableNames.forContent(varName, contentId)
                JGOVariableSource.ENV -> VariableNames.forEnv(varName)
            }
            val variableType = variableDeclaration.valueType?.type ?: StringVariableType.instance
            val variable = if (source == JGOVariableSource.NONE) {
                // Scene instance variables restore their value from the root scene's saved state,
                // under the key com.calreren.sdk.infra.JGOSceneStack's instanceStateKey builds
                val state = rootScene.savedInstanceState[instanceStateKey("var_$varName")] as? JGOVariableState
                val variableContext = VariableContext(
                    repository.instanceVariableContext.jobScheduler,
                    repository.timeSource,
                    repository.dispatcher,
                    null,
                    repository.eventDispatcher
                ) { "$this: $varName" }
                // Unlike variableKey, this uses the resolved templateId property, which can differ
                // when the template carries its own scene id.
                val instanceKey = VariableNames.forTemplate(varName, this.templateId)
                // Without saved state under this variable's key, the value starts as null with a
                // timestamp of 0.
                val restoredValue = if (state != null) variableType.convert(state.value.value, variableContext) else null
                val lastModified = state?.timestamp ?: 0L
                val activePropertyCode = repository.propertyManager.activePropertyCode
                JGOVariable(
                    varName,
                    JGOVariableSource.NONE,
                    variableType,
                    instanceKey,
                    null,
                    restoredValue,
                    lastUpdated = lastModified,
                    context = variableContext,
                    property = activePropertyCode,
                    persistent = false
                )
            } else {
                // Non-instance variables are shared through the repository: an existing one under
                // the key is reused, otherwise a persistent one is created. CONTENT names are
                // qualified with the content id only at creation, while the map keeps the
                // template's key.
                repository.findByKey(variableKey) ?: run {
                    if (variableDeclaration.source == JGOVariableSource.CONTENT && contentId != null) {
                        varName = VariableNames.qualifyName(varName, contentId)
                    }
                    repository.createPersistentVariable(
                        varName,
                        source,
                        variableType,
                        variableKey,
                        variableDeclaration.scope,
                        null,
                        true
                    )
                }
            }

            // The interval is declared in seconds and kept in milliseconds, so 2 becomes 2000.
            VariableBox2(
                this,
                variable,
                variableType,
                variableDeclaration.refreshInterval.toDuration(DurationUnit.SECONDS).inWholeMilliseconds,
                variableDeclaration.property
            )
        } ?: emptyMap()

    val timer = kotlin.jvm.internal.m_2.i1(context.timeSource)
    /**
     * A child of the parent scene's job, so cancelling the parent also cancels this scope.
     */
    val scope: kotlinx.coroutines.CompletableJob = kotlinx.coroutines.Job(parentScene?.scope)

    /**
     * Built after variables, timer and scope are set. A template without a root box gets a default
     * layout model.
     */
    val rootBox: JGOBox = BoxFactory.createBox(null, parent, null, this, template?.rootBox ?: JGOLayoutBoxModel())

    init {
        if (parentScene != null) {
            parentScene.childScenes = parentScene.childScenes + this
        }

        context.sceneLifecycleMonitor.sceneOpened.tryEmit(this)
    }

    constructor(
        template: SceneTemplate?,
        templateId: SceneId,
        contentId: ContentId?,
        context: AppServices,
        parent: BoxParent
    ) : this(template, templateId, contentId, context, parent, emptyMap(), null)

    @Synchronized
    fun destroy() {
        if (isDestroyed) {
            return
        }
        isDestroyed = true

        rootBox.dispose()
        // Tree disposal runs later on the executor, and the rest of destroy does not wait for it.
        context.executor.launchTask {
            tree.forEach { it.dispose() }
        }
        scope.cancel(CancellationException("Scene destroyed"))

        disposer.cancelAll()

        // This is for the variables in its current scope
        variables.values.forEach { v -> v.dispose() }
        // Each child replaces this set while removing itself, and forEach keeps running over the
        // earlier snapshot.
        childScenes.forEach { it.destroy() }

        childScenes = emptySet()
        if (parentScene != null) {
            parentScene.childScenes = parentScene.childScenes - this
        }
        context.sceneLifecycleMonitor.sceneClosed.tryEmit(this)
    }

    /**
     * Empty names give null. With a content id and a name without a slash, the key
     * VariableNames.qualifyName(name, contentId) is tried first, then the plain name.
     */
    fun getVariable(varName: String): VariableBox2? {
        if (varName.isEmpty()) return null
        if (contentId != null && !varName.contains("/")) {
            val key = VariableNames.qualifyName(varName, contentId)
            variables[key]?.let { return it }
        }
        return variables[varName]
    }

    /**
     * Measures from the timer captured at construction. tray only adds "(tray)" to the message.
     */
    fun reportLoadTime(tray: Boolean) {
        val now = kotlin.jvm.internal.m_2.i1(context.timeSource)
        val timeToLoad = timer.durationTo(now)
        val sceneData = SceneDataImpl(templateId, contentId, null, null)

        context.report.report(
            type = JGOReportEventType.SCENE_LOAD_TIME,
            context = sceneData,
            message = "load time${if (tray) " (tray) " else " "}for $sceneData: ${
                EventReporter.format(
                    timeToLoad
                )
            } secs",
            data = hashMapOf(
                "duration" to EventReporter.format(timeToLoad)
            )
        )
    }

    fun attach() {
        // A null parentBox is not equal to false, so sceneShown is emitted only for a live parent
        // box. Visibility is refreshed either way.
        if (parentBox?.disposed == false) {
            context.sceneLifecycleMonitor.sceneShown.tryEmit(this)
        }
        rootBox.onVisibilityChanged()
    }

    override fun toString(): String {
        return "Scene(templateId=$templateId, instanceId=$instanceId, contentId=$contentId)"
    }
}
