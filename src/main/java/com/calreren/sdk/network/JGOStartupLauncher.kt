/*
 * Fetches the startup configuration from the server, applies it to settings, variables, file
 * caches, fonts, locales and scene caches, and then navigates to the home and start scenes. A cold
 * start with an empty restorable stack fetches with retries and a user prompt, then dispatches
 * navigation. A warm start relaunches the restorable stack at once and refreshes startup in the
 * background, navigating again only if the home or start scene changed. fetchStartup runs under a
 * mutex, so overlapping refreshes apply their results one after another. Coroutines launched on
 * the private scope are cancelled by the lifecycle callbacks that the init block registers for.
 */
package com.calreren.sdk.network

import com.calreren.sdk.actiondata.PauseCalrerenAction
import com.calreren.sdk.assets.JGOAndroidFontLoader
import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.box.SceneId
import com.calreren.sdk.box.VariableNames
import com.calreren.sdk.box.VariableStore
import com.calreren.sdk.infra.ActionDispatcher
import com.calreren.sdk.infra.JGOAppSceneStack
import com.calreren.sdk.infra.ContentLifecycleListener
import com.calreren.sdk.infra.JGOLocaleSettings
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.`JGOLogger$ReportedError$Severity` as Severity
import com.calreren.sdk.infra.JGOSceneRoot
import com.calreren.sdk.infra.v
import com.calreren.sdk.infra.JGOSceneStackItem
import com.calreren.sdk.infra.LaunchUriHandler
import com.calreren.sdk.infra.LifecycleEvents
import com.calreren.sdk.infra.ReturnTimeoutGuard
import com.calreren.sdk.monitor.JGOVariableMonitor
import com.calreren.sdk.monitor.JGOVariableSource
import com.calreren.sdk.monitor.JGOVariableValueType
import com.calreren.sdk.persistent.AppPersistentStore
import com.calreren.sdk.persistent.JGOSettingKey
import com.calreren.sdk.persistent.PersistentStore
import com.calreren.sdk.persistent.SceneRepository
import com.calreren.sdk.persistent.StringValue
import com.calreren.sdk.report.EventReporter
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.ui.ConfirmDialog
import com.calreren.sdk.ui.DialogQueue
import com.calreren.sdk.ui.tasks.TaskExecutor
import com.calreren.sdk.ui.tasks.launchTask
import com.calreren.sdk.util.CoroutineUtils
import jsonutil.toJsonObject
import jsonutil.toPlain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.cancellation.CancellationException

/**
 * A ContentLifecycleListener, so the stop and clear-data callbacks at the end can cancel startup
 * work that this class launched itself.
 */
@Suppress("detekt.TooManyFunctions")
class JGOStartupLauncher internal constructor(
    private val logger: JGOLogger,
    private val report: EventReporter,
    lifecycleEvents: LifecycleEvents,
    private val sceneRepository: SceneRepository,
    private val executor: TaskExecutor,
    private val actionQueue: ActionDispatcher,
    private val dialogs: DialogQueue,
    internal val contentSettings: PersistentStore,
    private val networkQueue: JGONetworkQueue,
    internal val settings: AppPersistentStore,
    private val variableMonitor: JGOVariableMonitor,
    private val sceneStack: JGOAppSceneStack,
    private val eagerFileCache: NetworkClient,
    private val variableRepository: JGOVariableRepository,
    private val variableStore: VariableStore,
    private val networkConnectivity: NetworkConnectivity,
    private val localeSettings: JGOLocaleSettings,
    private val launchUriHandler: LaunchUriHandler,
    private val homeSceneTimeout: ReturnTimeoutGuard,
    private val sceneRoot: JGOSceneRoot,
    private val scenePrefetchQueue: ScenePrefetchQueue,
    private val sceneDownloader: JGOSceneDownloader,
    private val fontLoader: JGOAndroidFontLoader,
) : ContentLifecycleListener() {
    companion object {
        private const val TAG = "JGOStartupLauncher"
    }

    /**
     * A SupervisorJob keeps one failed child from cancelling the scope, and the callbacks cancel
     * only its children, so later launches still work.
     */
    private val cancellableScope = CoroutineScope(SupervisorJob())

    init {
        // Initializers and init blocks run in declaration order, so cancellableScope and the
        // constructor properties already exist when this instance is handed out.
        @Suppress("LeakingThis")
        lifecycleEvents.registerLifecycle(this)
    }

    /**
     * Held for the whole of fetchStartup, including the network call, so a second caller waits
     * until the first has saved its scenes and compares against them.
     */
    private val mutex = Mutex()

    private val inFlightJob = Job()

    /**
     * A null result means the user cancelled the prompt, or it was cancelled, after
     * PauseCalrerenAction was dispatched, so nothing is launched.
     */
    suspend fun fetchStartupThenLaunchStartScene() {
        logger.info(TAG, null) { "fetchStartupThenLaunchStartScene" }
        val success = fetchStartupWithRetryPrompt() != null

        if (!success) return

        launchHomeWithStartScene()
    }

    /**
     * Warm-start refresh: only JGONetworkError is caught and swallowed without a prompt, so the
     * relaunched stack stays; other exceptions reach the launching coroutine.
     */
    private suspend fun fetchStartupThenLaunchStartSceneIfChanged() {
        logger.info(TAG, null) { "fetchStartupThenLaunchStartSceneIfChanged" }
        val result = try {
            fetchStartup()
        } catch (err: JGONetworkError) {
            logger.warn(TAG, err) { "startup refresh failed, keeping current scenes" }
            return
        }
        if (result.homeSceneChanged || result.startSceneChanged) {
            launchHomeWithStartScene()
        } else {
            logger.info(TAG, null) { "nothing has changed, move on..." }
            report.reportDebug(JGOReportEventType.DEBUG_STARTUP, "nothing has changed, move on...")
        }
    }

    /**
     * Downloads the scene of the launch URI ahead of time so that it is cached when the start
     * scene launches.
     *
     * @return the launch URI item, or null if there is none or its scene failed to download
     */
    internal suspend fun preloadLaunchUriScene() = launchUriHandler.launchUriItem?.let { item ->
        val sceneId = item.templateId ?: return@let null
        logger.debug(TAG, null) { "preloading SDK with $sceneId..." }
        // downloadScene returns a Result, so a failed download is logged and turned into null
        // rather than thrown, and cannot make the retry wrapper repeat startup.
        val result = sceneDownloader.downloadScene(sceneId)
        if (result.isSuccess) {
            logger.info(TAG, null) { "preloading SDK with $sceneId finished" }
            item
        } else {
            logger.warn(TAG, result.exceptionOrNull()) { "preloading $sceneId failed" }
            null
        }
    } ?: run {
        // Reached both when there is no launch URI item and when the item has no templateId,
        // because return@let null falls through to this elvis.
        logger.debug(TAG, null) { "no launch uri scene to preload" }
        null
    }

    /**
     * @return whether the home scene and whether the start scene changed
     */
    suspend fun fetchStartup(): CallStartupResult {
        logger.info(TAG, null) { "callStartup()..." }
        // The block's last expression, the CallStartupResult, is what withLock returns to the
        // caller.
        return mutex.withLock {
            val response = try {
                logger.info(TAG, null) { "fetching new startup..." }
                networkQueue.requestStartup()
            } catch (err: JGONetworkError) {
                // The report joins the message (or "n/a"), the status code when present, and the
                // connectivity status, and the error is rethrown so the caller chooses between
                // prompting and keeping the current scenes.
                logger.error(TAG, null) { "startup error..." }
                val statusCode = err.statusCode
                val sb = StringBuilder()
                sb.append("startup error= ${err.message ?: "n/a"}")
                if (statusCode != null) {
                    sb.append(", statusCode= $statusCode")
                }
                sb.append(", ${networkConnectivity.networkStatus}")
                report.reportError(JGOReportEventType.DEBUG_STARTUP, sb.toString())
                logger.error(TAG, null) { sb.toString() }
                logger.error(TAG, null) { err.toString() }
                throw err
            }
            logger.v(TAG) { response.toString() }

            val data = response.data
            // A reply that arrived but has success false or no data is turned into a
            // JGONetworkError, so callers handle it like a failed request.
            if (!response.success || data == null) {
                throw JGONetworkError(RuntimeException("success == false or data == null"), false, 200)
            }

            val newAppId = data.appId
            // Caches are wiped only when both the stored and new appId are non-blank and differ; a
            // first run with no stored appId, or a blank appId from the server, does not wipe. The
            // new value is stored either way, even if null.
            if (newAppId != settings.appId && !newAppId.isNullOrBlank() && !settings.appId.isNullOrBlank()) {
                // full wipe
                logger.v(TAG) { "appId changed" }
                sceneRepository.clearCaches()
            }
            settings.appId = data.appId

            // Each server variable with a non-blank name is registered with the monitor; an
            // existing variable is found by its built key, otherwise a persistent one is created
            // holding its type's default value.
            data.serverVariables.forEach { (name, valueType) ->
                if (name.isNotBlank()) {
                    val source = JGOVariableSource.SERVER
                    val type = JGOVariableValueType.Name.fromJsonName(valueType).type
                    val key = VariableNames.build(name, source)
                    val variable = variableRepository.findByKey(key) ?: variableRepository.createPersistentVariable(
                        name,
                        source,
                        type,
                        key,
                        null,
                        type.defaultValue(variableRepository.timeSource),
                        false,
                    )
                    variableMonitor.register(variable, null)
                }
            }

            // A path on the server ("/static/chime.mp3") is fetched from the stored host, as the queue's own paths are.
            eagerFileCache.setFiles(`JGOEagerFileCache$Scope`.AUDIO, data.audio.map { StartupCacheItem(it.name, networkQueue.urlBuilder.encodeUrl(it.url)) })
            eagerFileCache.setFiles(`JGOEagerFileCache$Scope`.VIDEO, data.video.map { StartupCacheItem(it.name, networkQueue.urlBuilder.encodeUrl(it.url)) })
            // Only absolute http or https font URLs are cached as files, passed on without the
            // host encoding used for audio and video.
            eagerFileCache.setFiles(
                `JGOEagerFileCache$Scope`.FONTS,
                data.fonts.filter {
                    it.url.startsWith("http://") || it.url.startsWith("https://")
                },
            )
            // For example, url "google" yields the font's name, "Google: Roboto Slab" yields
            // "Roboto Slab", and "/fonts/a.ttf" is in neither this list nor the file cache.
            fontLoader.googleFonts = data.fonts.mapNotNull {
                when {
                    it.url.equals("google", ignoreCase = true) -> it.name
                    it.url.startsWith("google:", ignoreCase = true) ->
                        it.url.substring("google:".length).trim()
                    else -> null
                }
            }

            // Values are converted to plain values before the store is updated; a missing map
            // leaves the current values untouched.
            data.variableValues?.let { values -> variableStore.updateVariables(values.mapValues { it.value.toPlain() }) }

            localeSettings.setSupportedLocales(data.locales)
            // Keys are wrapped as SceneId so the repository can drop cached scenes whose versions
            // the server lists as changed.
            data.sceneVersions?.let { versions -> sceneRepository.invalidateStale(versions.mapKeys { SceneId(it.key) }) }

            // find out if anything changed...
            val homeSceneChanged = settings.homeScene != data.homeScene ||
                settings.homeSceneParams != data.homeSceneParams
            // These compare against the values saved by the previous call, so they must be
            // computed before the settings are overwritten below.
            val startSceneChanged = settings.startScene != data.startScene ||
                settings.startSceneParams != data.startSceneParams
            // Only one debug event is sent; when both scenes changed, only the home scene change
            // is reported.
            if (homeSceneChanged) {
                report.reportDebug(
                    JGOReportEventType.DEBUG_STARTUP,
                    "home_scene changed: (${data.homeScene},${data.homeSceneParams})",
                )
            } else if (startSceneChanged) {
                report.reportDebug(
                    JGOReportEventType.DEBUG_STARTUP,
                    "start_scene changed: (${data.startScene},${data.startSceneParams})",
                )
            }

            // save home/start scenes to settings so we can record whether they're the same next time
            settings.homeScene = data.homeScene
            settings.homeSceneParams = data.homeSceneParams

            settings.startScene = data.startScene
            settings.startSceneParams = data.startSceneParams
            // Scene ids are written as strings and params as JSON text; a null scene or params is
            // stored as StringValue(null).
            settings.storage().saveSettings(mapOf(
                JGOSettingKey.HOME_TEMPLATE_ID to StringValue(data.homeScene?.toString()),
                JGOSettingKey.HOME_CONTENT_ID to StringValue(data.homeSceneParams?.toJsonObject()?.toString()),
                JGOSettingKey.START_TEMPLATE_ID to StringValue(data.startScene?.toString()),
                JGOSettingKey.START_CONTENT_ID to StringValue(data.startSceneParams?.toJsonObject()?.toString()),
            ))

            settings.fallbackScene = data.fallbackScene
            // returnTimeout keeps its previous value when the server sends no homeTimeout.
            data.homeTimeout?.let { settings.returnTimeout = it.toInt() }
            settings.statusBarTheme = data.statusBarTheme
            settings.navBarTheme = data.navBarTheme

            CallStartupResult(
                homeSceneChanged,
                startSceneChanged,
            )
        }
    }

    suspend fun launchHomeWithStartScene() {
        logger.info(TAG, null) { "launchHomeWithStartScene" }
        // join suspends until the navigation action has run, so callers such as
        // fetchStartupThenLaunchStartScene finish only after navigating.
        actionQueue.dispatch(NavToStartSceneAction(this)).join()
    }

    /**
     * Runs [block], retries it once on failure and then prompts the user to retry with a default
     * message.
     * @return the result of [block], or null if the user cancels
     */
    suspend fun <T> runWithRetryPrompt(block: suspend () -> T): T? {
        logger.info(TAG, null) { "runWithRetryPrompt" }
        // The block runs at most twice before the user is asked; the error shown and reported as
        // fatal is the one from the second attempt.
        val error = try {
            return block()
        } catch (e: Throwable) {
            try {
                logger.info(TAG, null) { "retrying after error: $e" }
                return block()
            } catch (retryError: Throwable) {
                retryError
            }
        }
        logger.report(Severity.FATAL, error)
        return try {
            // A JGONetworkError supplies its own explanation, other errors get the generic text;
            // choosing "Try again" recurses, giving the block two more attempts before the next
            // prompt.
            val retry = dialogs.await(
                ConfirmDialog(
                    if (error is JGONetworkError) error.explanation else "Unexpected error, please try again later.",
                    "Try again",
                    "Cancel",
                    "Launch Failed",
                ),
            ) as Boolean
            if (retry) {
                runWithRetryPrompt(block)
            } else {
                actionQueue.dispatch(PauseCalrerenAction())
                null
            }
        } catch (err: CancellationException) {
            actionQueue.dispatch(PauseCalrerenAction())
            null
        }
    }

    /**
     * The preload sits inside the block so a thrown startup failure retries both steps; preload
     * failures themselves return null and never trigger a retry.
     */
    private suspend fun fetchStartupWithRetryPrompt(): CallStartupResult? = runWithRetryPrompt {
        val result = fetchStartup()
        preloadLaunchUriScene()
        result
    }

    /**
     * Runs on the task executor, not on cancellableScope, so the lifecycle callbacks below do not
     * cancel it.
     */
    fun startupAndHandlePreviews() {
        executor.launchTask {
            fetchStartupThenLaunchStartScene()
        }
    }

    fun startupAndLaunchRootSceneIfNeeded(): Job {
        // dropLastWhile stops at the first cached item from the top: [home, B uncached, A cached]
        // keeps all three, [home, A cached, B uncached] keeps home and A, and index 0 is kept even
        // if uncached. The result is empty only when the stack is empty.
        val rootItems = sceneStack.snapshot()
            .withIndex()
            .toList()
            // drop scenes that aren't cached from the top of the stack, but always keep the bottom one
            .dropLastWhile { (index, item) ->
                val sceneId = item.templateId
                val isCached = if (sceneId != null) {
                    // A scene counts as cached if it is in memory or in the persistent stores
                    // under the active property code; an item without a templateId counts as
                    // uncached.
                    val propertyCode = sceneRepository.propertyManager.activePropertyCode
                    sceneRepository.getCachedScene(sceneId, propertyCode) != null ||
                        sceneRepository.stores.loadScene(sceneId, propertyCode) != null
                } else {
                    false
                }
                index > 0 && !isCached
            }
            .map { it.value }
        logger.info(TAG, null) { "startupAndLaunchRootSceneIfNeeded" }
        // An empty stack means a cold start: full fetch with retry prompt, then navigation to the
        // start scene.
        return if (rootItems.isEmpty()) {
            cancellableScope.launch {
                fetchStartupThenLaunchStartScene()
            }
        } else {
            // Otherwise the stack is relaunched synchronously first, and the returned Job covers
            // only the background refresh.
            report.reportRootScene(rootItems.last())
            launchRootSceneIfNeeded(rootItems)

            // always finish immediately and trigger a scene refresh
            cancellableScope.launch {
                fetchStartupThenLaunchStartSceneIfChanged()
            }
        }
    }

    private fun launchRootSceneIfNeeded(rootItems: List<JGOSceneStackItem>) {
        logger.info(TAG, null) { "we have something to launch: $rootItems" }

        val sceneRootScene = sceneRoot.scene
        if (sceneRootScene != null) {
            // The top item matches the shown scene by template and content id, so the UI survived;
            // fresh data is prefetched unless a launch URI is launching or pending or the return
            // timeout fired, which this check also resets.
            if (rootItems.last().let { it.templateId == sceneRootScene.templateId && it.contentId == sceneRootScene.contentId }) {
                logger.debug(TAG, null) { "prefetching new sceneData after resume..." }
                if (!launchUriHandler.isLaunching() &&
                    !launchUriHandler.isPending() &&
                    !homeSceneTimeout.checkAndResetReturnTimeout()
                ) {
                    scenePrefetchQueue.prefetch(sceneRootScene)
                }
            } else if (!launchUriHandler.isLaunching() && !launchUriHandler.isPending()) {
                // The top item is not the one shown (it left the cache while the app was away):
                // past the return timeout the stack still starts again from home.
                homeSceneTimeout.checkAndResetReturnTimeout()
            }
        } else if (!homeSceneTimeout.checkAndResetReturnTimeout()) {
            // No scene is shown: unless the return timeout fired, the stack is rebuilt, with the
            // launch URI target placed on top when there is one.
            val launchUriItem = launchUriHandler.resolveSceneTarget()
            val backStack = if (launchUriItem != null) rootItems + launchUriItem else rootItems
            val launchRootScene = LaunchRootSceneAction(backStack)
            // Queued actions are cleared under the dispatcher's own lock, so nothing queued
            // earlier runs before the root scene launch.
            actionQueue.lock.lock()
            try {
                actionQueue.actions.clear()
            } finally {
                actionQueue.lock.unlock()
            }
            actionQueue.dispatch(launchRootScene)
        }
    }

    override fun onAllViewsStopped() {
        // elapsedRealtime is monotonic and keeps counting during deep sleep, so the stored time is
        // not affected by wall-clock changes.
        settings.backgroundedAt = android.os.SystemClock.elapsedRealtime()
        // cancel any outstanding startup requests and prompts; the scope stays usable for the next start
        cancellableScope.coroutineContext.cancelChildren(CancellationException("onAllViewsStopped()"))
    }

    /**
     * Unlike onAllViewsStopped, this does not record a background time; it only cancels this
     * scope's children.
     */
    override fun onClearAppData() {
        // cancel any outstanding startup requests and prompts
        cancellableScope.coroutineContext.cancelChildren(CancellationException("onClearAppData()"))
    }
}
