/*
 * Keeps the scene navigation stack, whose last item is the visible top, and persists it after each
 * change. push and replaceStack first render the target scene through the action context's task
 * pool, then take the mutex and rebuild the list. updateStack stores the list, saves it as JSON
 * and reports the new top and size to the logger's observer. setItemData writes box state into the
 * top item and signals the changes flow.
 */
package com.calreren.sdk.infra

import com.calreren.sdk.actiondata.ActionContext
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.android.AppThreads
import com.calreren.sdk.android.CacheLock
import com.calreren.sdk.box.BoxInstanceState
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.JGOTransition
import com.calreren.sdk.box.params.SceneData
import com.calreren.sdk.network.buildSceneData
import com.calreren.sdk.parsers.JsonParser
import com.calreren.sdk.persistent.AppPersistentStore
import com.calreren.sdk.util.CoroutineUtils
import kotlinx.coroutines.flow.MutableSharedFlow

internal class JGOAppSceneStack(
    @JvmField internal val persistentStore: AppPersistentStore,
    lifecycleEvents: LifecycleEvents,
    private val logger: JGOLogger,
    threads: AppThreads,
    private val parser: JsonParser,
) : ActionHost {
    /**
     * Held while the stack is rebuilt in push and replaceStack and while it is read for encoding
     * and for the breadcrumb.
     */
    @JvmField internal val mutex = CacheLock()

    /**
     * The list is always replaced as a whole, never edited; an empty list means nothing is on the
     * stack.
     */
    private var stack: List<JGOSceneStackItem> = emptyList()

    init {
        lifecycleEvents.registerLifecycle(
            SceneStackRestorer(this),
        )
    }

    private val changes = MutableSharedFlow<Unit>(
        extraBufferCapacity = 10,
    )

    suspend fun push(
        scene: SceneData,
        actionContext: ActionContext,
        causeType: JGOCauseType,
        emptyScene: JGOBox?,
        index: Int,
    ) {
        // Rendering runs before the lock; when it yields null the stack is left untouched.
        val scene2 = actionContext.taskPool.renderRootScene(
            to = scene,
            transition = scene.transition ?: JGOTransition.FADE,
            button = emptyScene,
            how = causeType,
        ) ?: return

        mutex.lock()
        try {
            val top = stack.lastOrNull()
            // The end of the list is the top of the stack, so re-pushing the scene already on top at
            // index 0 changes nothing.
            if (top != null && scene.isEquivalentTo(top) && index == 0) return

            val oldScene = buildSceneData(
                sceneId = persistentStore.homeScene,
                params = persistentStore.homeSceneParams,
            )

            // A scene equivalent to the home scene collapses the stack to that single item,
            // whatever index says.
            if (oldScene.isEquivalentTo(scene)) {
                updateStack(
                    newStack = listOf(
                        JGOSceneStackItem(sceneData = oldScene),
                    ),
                )
                return
            }

            // An in-range index drops that many items from the top, e.g. size 3 and index 1 keeps
            // items 0 and 1. Otherwise the stack restarts from the persisted last scene.
            val stackForPush = when {
                // Index 0 keeps every item; a negative index, or one of at least the size (e.g. 3
                // for size 3), takes the else branch.
                index >= 0 && index < stack.size -> stack.dropLast(index)
                else -> listOf(
                    JGOSceneStackItem(sceneData = oldScene),
                )
            }

            // E.g. pushing B onto [A, B, C] gives [A, B], so the scene appears only once, at the
            // top.
            val existingIndex = stackForPush.indexOfFirst { item ->
                item.isEquivalentTo(scene)
            }
            val cleared = when {
                // drop the existing entry for this scene and everything after it
                existingIndex > -1 -> stackForPush.subList(0, existingIndex)
                else -> stackForPush
            }
            val newStack = cleared + JGOSceneStackItem(sceneData = scene)

            updateStack(newStack)
        } finally {
            mutex.unlock()
        }
    }

    override suspend fun replaceStack(
        scenes: List<SceneData>,
        actionContext: ActionContext,
        causeType: JGOCauseType,
    ) {
        // The last scene becomes the visible one; an empty list clears the scene root and leaves
        // the stack as it was.
        val firstScene = scenes.lastOrNull() ?: return actionContext.sceneRoot.clear()

        // The render result is not checked, so the stack is replaced even when rendering yields
        // nothing.
        actionContext.taskPool.renderRootScene(
            to = firstScene,
            transition = JGOTransition.FADE,
            button = null,
            how = causeType,
        )

        mutex.lock()
        try {
            updateStack(scenes.map { JGOSceneStackItem(sceneData = it) })
        } finally {
            mutex.unlock()
        }
    }

    /** The stack's items as it holds them now (the start-up launcher relaunches them). */
    fun snapshot(): List<JGOSceneStackItem> = stack

    /**
     * Only the encoding runs under the lock; the JSON is then kept on the store and written under
     * SCENES_STACK outside it.
     */
    fun save() {
        mutex.lock()
        val json = try {
            parser.encode(
                list = stack,
                serializer = JGOSceneStackItem.serializer(),
            )
        } finally {
            mutex.unlock()
        }
        persistentStore.sceneStackJson = json
        AppPersistentStore.writeSetting(persistentStore.storage(), com.calreren.sdk.persistent.JGOSettingKey.SCENES_STACK, com.calreren.sdk.persistent.StringValue(json))
    }

    fun setItemData(key: String?, data: BoxInstanceState) {
        // A null key or an empty stack changes nothing and emits nothing.
        key ?: return
        stack.lastOrNull()?.let { item ->
            item.savedInstanceState[key] = data
            save()
            // tryEmit never suspends; when collectors lag and the 10 extra buffer slots are full,
            // the signal is dropped.
            changes.tryEmit(Unit)
        }
    }

    fun updateStack(newStack: List<JGOSceneStackItem>) {
        stack = newStack
        save()

        mutex.lock()
        val (top, stackSize) = try {
            // An empty stack returns here, after finally unlocks, so no breadcrumb is logged.
            val item = stack.lastOrNull() ?: return
            item to stack.size
        } finally {
            mutex.unlock()
        }

        val breadcrumb = Breadcrumb(
            top,
            stackSize,
        )

        val observer = logger.logObserver
        observer?.observe(breadcrumb)
    }

    companion object
}
