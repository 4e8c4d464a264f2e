/*
 * Drives the SDK end to end under Robolectric. Each test starts a StandInServer over a folder of
 * responses and stores its host, an insecure flag and a session key in property p1's settings. It
 * then initialises HostApp and reads the AppContainer singletons. runMainUntil and run let
 * background work and the main looper progress together: suspend blocks run on the IO dispatcher
 * while the test thread keeps idling the main looper until a condition holds. NoFontsProvider
 * keeps the queries it receives in a companion list that the font test reads.
 */
package com.calreren.sdk

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.calreren.sdk.actiondata.ActionRequestCompanion
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.android.JGOApplication
import com.calreren.sdk.assets.FontDescriptor
import com.calreren.sdk.assets.`JGOFontLoader$Source`
import com.calreren.sdk.box.params.`JGOFontParams$FontWeight`
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import com.calreren.sdk.android.ui.JGOMainActivity
import com.calreren.sdk.box.ContentId
import com.calreren.sdk.box.IncludeBox
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOFlexBox
import com.calreren.sdk.box.PushMessage
import com.calreren.sdk.box.SceneId
import com.calreren.sdk.box.params.JGOTransition
import com.calreren.sdk.box.params.SceneDataImpl
import com.calreren.sdk.infra.AppContainer
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.ReportedError
import com.calreren.sdk.network.JGONetworkError
import com.calreren.sdk.network.`JGOEagerFileCache$Scope`
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.persistent.BooleanValue
import com.calreren.sdk.persistent.JGOSettingKey
import com.calreren.sdk.persistent.SettingsStoreFactory
import com.calreren.sdk.persistent.StringValue
import com.calreren.sdk.property.AppConfig
import com.calreren.sdk.property.JGOProperty
import com.calreren.sdk.property.PropertyCode
import com.calreren.sdk.report.JGOReportEventType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import v7.ActionHandler
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** A host app: it only starts the SDK. */
class HostApp : JGOApplication()

/** The SDK started as a host app starts it, against the stand-in server at the stored host. */
@RunWith(SdkTestRunner::class)
@Config(application = HostApp::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication() as HostApp
    /**
     * Filled by the error callback passed to app.init; a copy-on-write list, so runMainUntil can
     * iterate it for its timeout message while entries are appended.
     */
    private val reported = CopyOnWriteArrayList<ReportedError>()
    private lateinit var server: StandInServer
    /**
     * Reassigned by every start, so after restart it refers to the newly created container, not
     * the first one.
     */
    private lateinit var sdk: AppContainer

    /** Stores the stand-in server over [folder] as the host, then starts the SDK. */
    private fun start(folder: File = File("src/test/resources/server")) {
        // With no argument the server serves src/test/resources/server, relative to the working
        // directory; an empty temporary folder gives a server with no responses.
        server = StandInServer(folder).start()
        val property = PropertyCode("p1")
        // Written before init so the SDK reads this server host, the insecure flag and the session
        // key when it starts; restart saves over the same property p1 store.
        SettingsStoreFactory(app, JGOLogger(null, null)).openSettings(property).saveSettings(
            mapOf(
                JGOSettingKey.JP_SETTINGS_SERVER to StringValue(server.host),
                JGOSettingKey.JP_SETTINGS_SECURE to BooleanValue(false),
                JGOSettingKey.SESSION_KEY to StringValue("s-123"),
            ),
        )
        // The second argument appends each reported error to reported, which the failure tests
        // wait on.
        app.init(AppConfig(JGOProperty(property), Uri.parse("jgo://host"), false), { reported += it }, {}, null, false)
        // Read only after init, since the delegate's singletons are created by it.
        sdk = app.jgoSDKDelegate.singletons
    }

    @get:Rule
    val temporary = TemporaryFolder()

    /**
     * Every test calls start, so server is set by the time this runs after it.
     */
    @After
    fun stop() = server.stop()

    /**
     * Each round idles the main looper, running any posted tasks, then sleeps 10 ms so other
     * threads progress; after 20 s it fails with the requests seen and the throwables reported,
     * which shows where a start stalled.
     */
    private fun runMainUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; requests: ${requested()}; reported: ${reported.map { it.throwable }}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * The block runs on IO while this thread keeps the main looper moving, so work the block posts
     * to the main thread still completes; runCatching keeps a failure inside the result so
     * getOrThrow rethrows it here, and await returns at once because the deferred has already
     * completed.
     */
    private fun <T> run(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { runCatching { block() } }
        runMainUntil { result.isCompleted }
        return runBlocking { result.await() }.getOrThrow()
    }

    /**
     * Each request as method and path, for example "POST /v2/startup", the form the assertions
     * compare.
     */
    private fun requested() = server.requests.map { "${it.method} ${it.path}" }

    /**
     * Renders the box tree as text: a root with two leaf children gives
     * "ScrollBox(root)[A(x),B(y)]", and removeSuffix drops the "[]" a childless box would get, so
     * leaves print as Class(id).
     */
    private fun tree(box: JGOBox): String =
        "${box.javaClass.simpleName}(${box.boxId})" +
            box.getChildren().iterator().asSequence().map { tree(it as JGOBox) }.joinToString(",", "[", "]").removeSuffix("[]")

    @Test
    fun theStartFetchesTheStartUpAndShowsItsStartSceneOverHome() {
        start()
        Robolectric.buildActivity(JGOMainActivity::class.java).create()
        // The stack becomes non-empty once the start-up answer has been handled and its scenes
        // pushed.
        runMainUntil { sdk.sceneStack.snapshot().isNotEmpty() }

        val requests = requested()
        // Requires the start-up POST to come before the welcome scene GET; if that GET is missing
        // its index is -1, the range 0 until -1 is empty and the check fails.
        assertTrue(requests.indexOf("POST /v2/startup") in 0 until requests.indexOf("GET /v2/scenes/welcome"))
        val shown = sdk.sceneRoot.scene!!
        assertEquals(SceneId("welcome"), shown.templateId)
        assertTrue(shown.rootBox is JGOFlexBox)
        // home at the bottom, then the start scene, which differs from it, on top
        assertEquals(listOf(SceneId("home"), SceneId("welcome")), sdk.sceneStack.snapshot().map { it.templateId })
        // The return timeout and the Google font list are values the start-up answer sets.
        assertEquals(300, sdk.settingsStore.returnTimeout)
        assertEquals(listOf("Lobster"), sdk.fontLoader.googleFonts)
        // the start-up's audio, a path on the server, is downloaded from the stored host
        runMainUntil { sdk.networkClient.cachedFile("Chime", `JGOEagerFileCache$Scope`.AUDIO) != null }
    }

    /** Each box id with the class of the view state its layer bound to it (none where no layer ran). */
    private fun layers(box: JGOBox): List<String> =
        listOf("${box.boxId}:${box.view?.javaClass?.simpleName}") + box.getChildren().iterator().asSequence().flatMap { layers(it as JGOBox) }

    @Test
    @Suppress("DEPRECATION")
    fun theMainActivityComposesTheShownSceneAndItsBarThemesSetTheWindowsFlags() {
        start()
        // setup takes the activity through create, start and resume, so its content is composed.
        val main = Robolectric.buildActivity(JGOMainActivity::class.java).setup()
        runMainUntil { sdk.sceneRoot.scene?.templateId == SceneId("welcome") }
        // the content composes once, when the activity is created: the recreated activity composes the start scene shown
        // over home, with its include (token, a hidden field, and page1, not the current page, get no layer)
        main.recreate()
        // Boxes without an id print as "null:", and a box whose layer never ran prints its view
        // state as null, as token and page1 do.
        assertEquals(
            "wroot:ScrollBarViewState, hello:PickerState, slot:TextInputViewState, root:ScrollBarViewState, row:ScrollBarViewState, " +
                "title:PickerState, photo:ListState, icon:ImageViewState, email:TextFieldState, token:null, sound:ToggleState, " +
                "volume:SheetState, scroll:ScrollBarViewState, note:PickerState, list:ReplicatorViewState, null:PickerState, " +
                "null:PickerState, pages:JGOPagerState, page0:ScrollBarViewState, page1:null, ring:ChoiceState, web:ViewState, clip:CheckboxState",
            layers(sdk.sceneRoot.scene!!.rootBox).joinToString(),
        )
        // the replicator's copies, in the box tree and as its layer draws them, follow its data
        val list = sdk.sceneRoot.scene!!.rootBox.getChildren().iterator().asSequence().single { (it as JGOBox).boxId == "list" } as JGOBox
        // The replicator's copies each read their text attribute under ParserState.EMPTY; two
        // copies, a and b, mean one per data item.
        assertEquals(listOf("a", "b"), list.visualChildren.map { (it as JGOBox).getAttributeValue(JGONodeAttributeKey.TEXTBOX_TEXT, ParserState.EMPTY) })
        // the start-up's status bar theme dark, navigation bar light
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, main.get().window.decorView.systemUiVisibility and
            (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR))
    }

    @Test
    fun aLaunchLinkShowsItsSceneAndANewIntentsLinkNavigatesAgain() {
        start()
        // sceneId and contentId choose the scene and its content; any other parameter, here p=q,
        // becomes a deep link parameter.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("jgo://host?sceneId=tree&contentId=c1&p=q"))
        val main = Robolectric.buildActivity(JGOMainActivity::class.java, link).setup()
        runMainUntil { sdk.sceneRoot.scene?.templateId == SceneId("tree") }
        assertEquals(ContentId("c1"), sdk.sceneRoot.scene!!.contentId)
        assertEquals(mapOf("p" to "q"), sdk.uiController.keyValueStore.deepLinkParams.value)

        // newIntent delivers the link to the running activity, so the same SDK navigates without
        // the activity being created again.
        main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("jgo://host?sceneId=home")))
        runMainUntil { sdk.sceneRoot.scene?.templateId == SceneId("home") }
        // no sceneId: the scene stays, the parameters are set
        main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("jgo://host?x=1")))
        // No scene change is expected, so one idle of the main looper is enough before checking.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SceneId("home"), sdk.sceneRoot.scene!!.templateId)
        assertEquals(mapOf("x" to "1"), sdk.uiController.keyValueStore.deepLinkParams.value)
    }

    @Test
    fun aPushWhileInteractiveAndAMessageActionShowTheirDialogsThroughTheRenderer() {
        start()
        val main = Robolectric.buildActivity(JGOMainActivity::class.java).setup()
        // A push shows a dialog only while interaction is active, so the test waits for that
        // first.
        runMainUntil { sdk.interactionState.isInteractionActive() }
        // True here means the push is handled by showing a dialog, since the content is
        // interactive.
        assertTrue(sdk.pushInteractor.onPushReceived(PushMessage("Hi", "See the tree", SceneId("tree"), ContentId("c2"), null, null, null)))
        var dialog: AlertDialog? = null
        // The condition stores the latest dialog as it polls, so the loop ends holding the push's
        // dialog.
        runMainUntil { dialog = ShadowDialog.getLatestDialog() as AlertDialog?; dialog != null }
        assertEquals("See the tree", shadowOf(dialog).message.toString())
        // Clicking the positive button navigates to the scene the push names, tree.
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        runMainUntil { sdk.sceneRoot.scene?.templateId == SceneId("tree") }

        val box = sdk.sceneRoot.scene!!.rootBox
        // The action is built from a handler list starting with show_message, then created by the
        // factory and performed by the dispatcher, as a button press would be.
        sdk.actionDispatcher.perform(sdk.actionFactory.createAction(
            ActionRequestCompanion.create(box, ActionHandler(listOf("show_message", "Saved", null, "Fine")), JGOCauseType.CT_BUTTON_PRESS)!!)!!)
        // Waits for a dialog other than the push's, which is the message action's.
        runMainUntil { ShadowDialog.getLatestDialog() != dialog }
        assertEquals("Saved", shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message.toString())
        // once the activity stops, the content is not interactive: a push shows no dialog
        main.pause().stop()
        // After pause and stop the content is no longer interactive, so the push returns false and
        // shows nothing.
        assertFalse(sdk.pushInteractor.onPushReceived(PushMessage("Hi", "Later", SceneId("tree"), null, null, null, null)))
    }

    /** Starts the SDK again over the same stored settings and creates the main activity; gives what the start-up answer changed. */
    private fun restart(stored: Map<JGOSettingKey, StringValue> = emptyMap()): String {
        // The old server is stopped first, because start creates a new one.
        server.stop()
        // Saves the given entries, if any, into the same store before the SDK starts again.
        SettingsStoreFactory(app, JGOLogger(null, null)).openSettings(PropertyCode("p1")).saveSettings(stored)
        start()
        Robolectric.buildActivity(JGOMainActivity::class.java).create()
        // The DEBUG_STARTUP event's message says what the start-up answer changed, which callers
        // compare as text.
        runMainUntil { sdk.eventReporter.events.any { it.type == JGOReportEventType.DEBUG_STARTUP } }
        return sdk.eventReporter.events.first { it.type == JGOReportEventType.DEBUG_STARTUP }.message
    }

    @Test
    fun aRestartShowsTheSavedStackUnlessTheHomeSceneChanged() {
        start()
        Robolectric.buildActivity(JGOMainActivity::class.java).create()
        // Two scenes: home and the welcome start scene over it.
        runMainUntil { sdk.sceneStack.snapshot().size == 2 }
        val context = sdk.actionDispatcher.contextHolder.context!!
        // Pushing suspends, so it goes through run; tree becomes the third scene of the stack that
        // restart brings back.
        run { sdk.sceneStack.push(SceneDataImpl(SceneId("tree"), null, null, null), context, JGOCauseType.CT_APP_LAUNCH, null, 0) }

        assertEquals("nothing has changed, move on...", restart())
        val saved = listOf(SceneId("home"), SceneId("welcome"), SceneId("tree"))
        assertEquals(saved, sdk.sceneStack.snapshot().map { it.templateId })
        assertEquals(SceneId("tree"), sdk.sceneRoot.scene!!.templateId)

        // a home scene other than the stored one starts from home again
        assertEquals("home_scene changed: (home,{tab=1})", restart(mapOf(JGOSettingKey.HOME_TEMPLATE_ID to StringValue("lobby"))))
        runMainUntil { sdk.sceneStack.snapshot().map { it.templateId } == listOf(SceneId("home"), SceneId("welcome")) }
        assertEquals(SceneId("welcome"), sdk.sceneRoot.scene!!.templateId)
    }

    @Test
    fun aRestartWhoseStartUpFailsKeepsTheSavedStackWithoutACrash() {
        start()
        Robolectric.buildActivity(JGOMainActivity::class.java).create()
        runMainUntil { sdk.sceneStack.snapshot().size == 2 }
        // The first server is stopped here because the next start replaces it with one over an
        // empty folder.
        server.stop()
        // the server has no start-up now: the refresh fails after the saved stack is shown
        start(temporary.newFolder())
        Robolectric.buildActivity(JGOMainActivity::class.java).create()
        runMainUntil { sdk.eventReporter.events.any { it.type == JGOReportEventType.DEBUG_STARTUP } }
        // Gives any late failure time to be reported before the test asserts there was no crash.
        Thread.sleep(200)
        assertEquals(emptyList<String>(), sdk.eventReporter.events.filter { it.type == JGOReportEventType.APP_CRASH }.map { it.message })
        // The scene shown is still the saved welcome scene despite the failed start-up.
        assertEquals(SceneId("welcome"), sdk.sceneRoot.scene!!.templateId)
    }

    @Test
    fun aSceneSpecBecomesASceneWhoseFactoryBuildsEachBoxTypeAndAnUnknownTypeFailsIt() {
        start()
        val context = sdk.actionDispatcher.contextHolder.context!!
        // renderRootScene gives the rendered scene, or null when it has none to show, and makes it
        // the root scene.
        val scene = run {
            context.taskPool.renderRootScene(SceneDataImpl(SceneId("tree"), null, null, null), JGOTransition.FADE, null, JGOCauseType.CT_APP_LAUNCH)
        }!!
        assertEquals(
            "ScrollBox(root)[JGOFlexBox(row)[TextBoxNode(title),ZoomableImageBox(photo),DefaultBox(icon)]," +
                "TextFieldBox(email),HiddenFieldBox(token),SwitchBoxLayout(sound)]",
            tree(scene.rootBox),
        )
        assertEquals(scene, sdk.sceneRoot.scene)

        // The odd scene's spec uses a carousel type the factory cannot build, so the download
        // fails with a message naming it.
        val unknown = runCatching { run { sdk.sceneDownloader.downloadScene(SceneId("odd")).getOrThrow() } }.exceptionOrNull()
        assertTrue("$unknown", "carousel" in unknown?.message.orEmpty())
        // a scene the server does not have shows nothing
        assertNull(run { context.taskPool.renderRootScene(SceneDataImpl(SceneId("missing"), null, null, null), JGOTransition.FADE, null, JGOCauseType.CT_APP_LAUNCH) })
        assertEquals(scene, sdk.sceneRoot.scene)
    }

    @Test
    fun aSceneComesWithTheScenesItIncludesAndIsNotFetchedAgainWithinItsTtl() {
        start()
        val context = sdk.actionDispatcher.contextHolder.context!!
        val welcome = SceneDataImpl(SceneId("welcome"), null, null, null)
        val scene = run { context.taskPool.renderRootScene(welcome, JGOTransition.FADE, null, JGOCauseType.CT_APP_LAUNCH) }!!
        // The welcome scene holds exactly one IncludeBox, and its included scene is the tree
        // scene, built in full.
        val include = scene.rootBox.getChildren().iterator().asSequence().filterIsInstance<IncludeBox>().single()
        assertEquals("ScrollBox(root)[JGOFlexBox(row)[TextBoxNode(title),ZoomableImageBox(photo),DefaultBox(icon)]," +
            "TextFieldBox(email),HiddenFieldBox(token),SwitchBoxLayout(sound)]", tree(include.getIncludedScene()!!.rootBox))

        run { context.taskPool.renderRootScene(welcome, JGOTransition.FADE, null, JGOCauseType.CT_APP_LAUNCH) }
        // The included tree scene arrived with welcome, and the second render of welcome used the
        // cached spec, so each scene was fetched once.
        assertEquals(listOf("GET /v2/scenes/welcome", "GET /v2/scenes/tree"), requested().filter { it.startsWith("GET /v2/scenes/") })
    }

    @Test
    fun aStartUpThatFailsTwiceIsReportedAndLaunchesNothing() {
        // An empty folder means the start-up POST gets a 404.
        start(temporary.newFolder())
        // Starts the content without an activity, which sends the start-up request.
        sdk.appViewModel.resumeContent()
        runMainUntil { reported.isNotEmpty() }
        // Waits a little longer so any further request would show up in the list.
        Thread.sleep(200)

        // one retry, then the prompt waits for the user (the fences are fetched at the app's start)
        assertEquals(listOf("POST /v2/startup", "POST /v2/startup"), requested() - "GET /v2/fences")
        assertEquals(404, (reported.single().throwable as JGONetworkError).statusCode)
        assertNull(sdk.sceneRoot.scene)
        assertTrue(sdk.sceneStack.snapshot().isEmpty())
    }

    @Test
    fun aStartUpFontMarkedGoogleIsRequestedAndWhenTheProviderHasNoneTheTextKeepsItsFallback() {
        // Google's fonts provider (a vendor service) as a system app that has no fonts
        val gms = ProviderInfo().apply {
            authority = "com.google.android.gms.fonts"
            packageName = "com.google.android.gms"
            name = NoFontsProvider::class.java.name
            applicationInfo = ApplicationInfo().apply { packageName = "com.google.android.gms"; flags = ApplicationInfo.FLAG_SYSTEM }
        }
        // Installs the provider's package as a system app, so the package manager resolves its
        // authority.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = gms.packageName; applicationInfo = gms.applicationInfo; providers = arrayOf(gms) })
        // Creates the provider and registers it under that authority, so the SDK's font request
        // reaches it.
        Robolectric.buildContentProvider(NoFontsProvider::class.java).create(gms)
        start()
        sdk.appViewModel.resumeContent()
        runMainUntil { sdk.fontLoader.googleFonts.isNotEmpty() }
        // Lobster, bold and not italic, is queried as name=Lobster&weight=700&italic=0.
        val lobster = FontDescriptor("Lobster", `JGOFontParams$FontWeight`.BOLD, false)
        assertEquals(`JGOFontLoader$Source`.NOT_FOUND, run { sdk.fontLoader.preload(lobster) })
        assertEquals(listOf("name=Lobster&weight=700&italic=0"), NoFontsProvider.queries)
        // the provider's "not found" is kept: the font is not asked for again, and has no family
        assertEquals(`JGOFontLoader$Source`.NOT_FOUND, run { sdk.fontLoader.preload(lobster) })
        // Still one query: the second preload reused the kept not-found answer.
        assertEquals(1, NoFontsProvider.queries.size)
        assertNull(sdk.fontLoader.fontFamilies["Lobster"])
    }
}

/** The fonts provider of the font test: it keeps each query and answers no font. */
class NoFontsProvider : ContentProvider() {
    /**
     * Returns an empty cursor with the requested columns and records the single selection
     * argument.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        MatrixCursor(projection).also { queries += args!!.single() }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /**
         * Shared by every instance, so the test reads what the instance Robolectric created has
         * recorded.
         */
        val queries = CopyOnWriteArrayList<String>()
    }
}
