/*
 * Collects the collaborators an Action works with into one object, which is passed as the first
 * argument of each Action.perform call. The constructor runs null checks on most arguments, then
 * copies them into public final fields that actions read directly. ExitAction, PauseCalrerenAction
 * and MaximizeBrightnessAction in this package read appDelegate, sdkEvents, sceneRoot and
 * brightness this way. No field is reassigned after construction, so every action handed the same
 * context shares the same collaborator instances and any state they keep. Field names often differ
 * from their types, so check the declared type before relying on a name.
 */
package com.calreren.sdk.actiondata;

import com.bugsnag.android.b0_2;
import com.calreren.sdk.IntentLauncher;
import com.calreren.sdk.box.AudioManager;
import com.calreren.sdk.box.BoxAnimator;
import com.calreren.sdk.box.FormSubmitter;
import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.box.SceneAudioMonitor;
import com.calreren.sdk.assets.RawResourceResolver;
import com.calreren.sdk.infra.ActionDispatcher;
import com.calreren.sdk.infra.ActionHost;
import com.calreren.sdk.infra.ActivityInteractor;
import com.calreren.sdk.infra.AppContextHolder;
import com.calreren.sdk.infra.AppPermissions;
import com.calreren.sdk.infra.InteractionHost;
import com.calreren.sdk.infra.JGOLifecycle;
import com.calreren.sdk.infra.JGOLocaleSettings;
import com.calreren.sdk.infra.JGOLocalization;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.infra.JGOSceneRoot;
import com.calreren.sdk.infra.JGOTimeSource;
import com.calreren.sdk.infra.LaunchUriHandler;
import com.calreren.sdk.infra.PermissionPrompts;
import com.calreren.sdk.infra.Session;
import com.calreren.sdk.infra.SystemSettings;
import com.calreren.sdk.integration.oasis.JGOKableBeaconScanner;
import com.calreren.sdk.location.beacons.BeaconScanner;
import com.calreren.sdk.monitor.JGOVariableMonitor;
import com.calreren.sdk.monitor.ServerVariableMonitor;
import com.calreren.sdk.network.FenceRepository;
import com.calreren.sdk.network.HttpClient;
import com.calreren.sdk.network.HttpRequestHandler;
import com.calreren.sdk.network.JGOSceneDownloader;
import com.calreren.sdk.network.NetworkClient;
import com.calreren.sdk.parsers.JsonParser;
import com.calreren.sdk.persistent.DeviceSettings;
import com.calreren.sdk.persistent.SceneRepository;
import com.calreren.sdk.persistent.AppPersistentStore;
import com.calreren.sdk.property.JGOPropertyManager;
import com.calreren.sdk.report.Analytics;
import com.calreren.sdk.report.EventReporter;
import com.calreren.sdk.span.SpanFactory;
import com.calreren.sdk.ui.DialogQueue;
import com.calreren.sdk.ui.JGOTray;
import com.calreren.sdk.ui.OpenBoxTracker;
import com.calreren.sdk.ui.OverlayQueue;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.tasks.JGOIncludedSceneRenderer;
import com.calreren.sdk.ui.tasks.JGORootSceneRenderer;
import com.calreren.sdk.ui.tasks.LocalSceneRenderer;
import com.calreren.sdk.ui.tasks.TaskExecutor;
import com.calreren.sdk.util.ValueConverter;

/**
 * Has no behavior beyond construction. What an action can do depends on which collaborators were
 * supplied here and, for the fields left unchecked, whether they are null.
 */
public final class ActionContext {
    /**
     * ExitAction and PauseCalrerenAction cast this to ActivityInteractor.
     */
    public final ActivityInteractor appDelegate;
    public final JGOLogger logger;
    public final JGOTimeSource timeSource;
    public final JGOLocalization locale;
    public final JGOLocaleSettings localeSettings;
    public final JGOPropertyManager propertyManager;
    public final Session session;
    public final ActionDispatcher actionQueue;
    public final JGOVariableRepository variableRepository;
    /**
     * PauseCalrerenAction emits its "jgo_pause" event through this host's listeners.
     */
    public final InteractionHost sdkEvents;
    public final ActionHost sceneStack;
    public final OverlayQueue loading;
    /**
     * Holds an OpenBoxTracker despite the name. MaximizeBrightnessAction adds the current scene to
     * its openBoxes collection and sets its hasOpenBoxes value to true.
     */
    public final OpenBoxTracker brightness;
    public final DialogQueue dialogs;
    public final AppPersistentStore serverSettings;
    public final EventReporter report;
    /**
     * Typed NetworkClient, while networkCache below is an HttpRequestHandler and networkQueue is a
     * FenceRepository. The names alone do not tell these three apart, so choose one by its
     * declared type.
     */
    public final NetworkClient eagerFileCache;
    /**
     * The constructor does not null-check this field, so it can be null.
     */
    public final RawResourceResolver assets;
    public final JGOVariableMonitor variableMonitor;
    public final FenceRepository networkQueue;
    public final JGOSceneDownloader sceneDownloader;
    public final JGOTray tray;
    /**
     * MaximizeBrightnessAction reads scene from this root and does nothing when that scene is
     * null.
     */
    public final JGOSceneRoot sceneRoot;
    public final LaunchUriHandler launchUriHandler;
    public final AppPermissions appPermissions;
    public final PermissionPrompts permissionPrompts;
    public final SystemSettings systemSettings;
    public final SceneRepository sceneRepository;
    public final ServerVariableMonitor actionMonitor;
    public final ActionFactory actionParser;
    public final TaskExecutor executor;
    /**
     * taskLauncher, taskScheduler and taskPool hold the local, included and root scene renderers
     * in that order, and none of the three is null-checked.
     */
    public final LocalSceneRenderer taskLauncher;
    public final JGOIncludedSceneRenderer taskScheduler;
    public final JGORootSceneRenderer taskPool;
    /**
     * Holds a JGOLifecycle, not a time source, and is not null-checked. The JGOTimeSource is the
     * timeSource field above.
     */
    public final JGOLifecycle clock;
    public final IntentLauncher intents;
    public final FormSubmitter formSubmitter;
    public final b0_2 base64;
    public final ValueConverter typeConverter;
    /**
     * Holds an AudioManager despite the name, and it can be null because the constructor does not
     * check it.
     */
    public final AudioManager boxRegistry;
    public final SpanFactory spanTracker;
    public final BoxAnimator animator;
    public final HttpRequestHandler networkCache;
    public final SceneAudioMonitor sceneAudioMonitor;
    public final Analytics analytics;
    /**
     * Typed BeaconScanner, while the field named beaconScanner below is the JGOKableBeaconScanner.
     * Both are null-checked.
     */
    public final BeaconScanner beaconConfigRepository;
    public final JGOKableBeaconScanner beaconScanner;

    /**
     * Arguments bind to fields only by position and name. The parameter list, the null checks and
     * the assignments are three lists kept by hand, so adding or removing a collaborator means
     * editing all three and every call site.
     */
    public ActionContext(ActivityInteractor appDelegate,
                          JGOLogger logger,
                          JGOTimeSource timeSource,
                          JGOLocalization locale,
                          JGOLocaleSettings localeSettings,
                          JGOPropertyManager propertyManager,
                          Session session,
                          ActionDispatcher actionQueue,
                          JGOVariableRepository variableRepository,
                          InteractionHost sdkEvents,
                          ActionHost sceneStack,
                          OverlayQueue loading,
                          OpenBoxTracker brightness,
                          DialogQueue dialogs,
                          AppPersistentStore serverSettings,
                          DeviceSettings deviceSettings,
                          EventReporter report,
                          NetworkClient eagerFileCache,
                          RawResourceResolver assets,
                          JGOVariableMonitor variableMonitor,
                          FenceRepository networkQueue,
                          HttpClient http,
                          JGOSceneDownloader sceneDownloader,
                          JGOTray tray,
                          JGOSceneRoot sceneRoot,
                          LaunchUriHandler launchUriHandler,
                          AppPermissions appPermissions,
                          PermissionPrompts permissionPrompts,
                          SystemSettings systemSettings,
                          SceneRepository sceneRepository,
                          ServerVariableMonitor actionMonitor,
                          ActionFactory actionParser,
                          TaskExecutor executor,
                          LocalSceneRenderer taskLauncher,
                          JGOIncludedSceneRenderer taskScheduler,
                          JGORootSceneRenderer taskPool,
                          JGOLifecycle clock,
                          JsonParser json,
                          IntentLauncher intents,
                          FormSubmitter formSubmitter,
                          b0_2 base64,
                          ValueConverter typeConverter,
                          AudioManager boxRegistry,
                          AppContextHolder appContextHolder,
                          SpanFactory spanTracker,
                          BoxAnimator animator,
                          HttpRequestHandler networkCache,
                          SceneAudioMonitor sceneAudioMonitor,
                          Analytics analytics,
                          BeaconScanner beaconConfigRepository,
                          JGOKableBeaconScanner beaconScanner) {
        // Each check is labelled with its own parameter name. assets, launchUriHandler,
        // actionMonitor, taskLauncher, taskScheduler, taskPool, clock, boxRegistry, spanTracker,
        // networkCache and sceneAudioMonitor get no check, so the matching fields can hold null
        // and code reading them has to allow for that.
        Preconditions2.checkNotNullParameter(appDelegate, "appDelegate");
        Preconditions2.checkNotNullParameter(logger, "logger");
        Preconditions2.checkNotNullParameter(timeSource, "timeSource");
        Preconditions2.checkNotNullParameter(locale, "locale");
        Preconditions2.checkNotNullParameter(localeSettings, "localeSettings");
        Preconditions2.checkNotNullParameter(propertyManager, "propertyManager");
        Preconditions2.checkNotNullParameter(session, "session");
        Preconditions2.checkNotNullParameter(actionQueue, "actionQueue");
        Preconditions2.checkNotNullParameter(variableRepository, "variableRepository");
        Preconditions2.checkNotNullParameter(sdkEvents, "sdkEvents");
        Preconditions2.checkNotNullParameter(sceneStack, "sceneStack");
        Preconditions2.checkNotNullParameter(loading, "loading");
        Preconditions2.checkNotNullParameter(brightness, "brightness");
        Preconditions2.checkNotNullParameter(dialogs, "dialogs");
        Preconditions2.checkNotNullParameter(serverSettings, "serverSettings");
        Preconditions2.checkNotNullParameter(deviceSettings, "deviceSettings");
        Preconditions2.checkNotNullParameter(report, "report");
        Preconditions2.checkNotNullParameter(eagerFileCache, "eagerFileCache");
        Preconditions2.checkNotNullParameter(variableMonitor, "variableMonitor");
        Preconditions2.checkNotNullParameter(networkQueue, "networkQueue");
        Preconditions2.checkNotNullParameter(http, "http");
        Preconditions2.checkNotNullParameter(sceneDownloader, "sceneDownloader");
        Preconditions2.checkNotNullParameter(tray, "tray");
        Preconditions2.checkNotNullParameter(sceneRoot, "sceneRoot");
        Preconditions2.checkNotNullParameter(appPermissions, "appPermissions");
        Preconditions2.checkNotNullParameter(permissionPrompts, "permissionPrompts");
        Preconditions2.checkNotNullParameter(systemSettings, "systemSettings");
        Preconditions2.checkNotNullParameter(sceneRepository, "sceneRepository");
        Preconditions2.checkNotNullParameter(actionParser, "actionParser");
        Preconditions2.checkNotNullParameter(executor, "executor");
        Preconditions2.checkNotNullParameter(json, "json");
        Preconditions2.checkNotNullParameter(intents, "intents");
        Preconditions2.checkNotNullParameter(formSubmitter, "formSubmitter");
        Preconditions2.checkNotNullParameter(base64, "base64");
        Preconditions2.checkNotNullParameter(typeConverter, "typeConverter");
        Preconditions2.checkNotNullParameter(animator, "animator");
        Preconditions2.checkNotNullParameter(analytics, "analytics");
        Preconditions2.checkNotNullParameter(beaconConfigRepository, "beaconConfigRepository");
        Preconditions2.checkNotNullParameter(beaconScanner, "beaconScanner");
        
        // Every assignment runs after every check, and each field takes the argument of the same
        // name as it was passed, without wrapping it.
        this.appDelegate = appDelegate;
        this.logger = logger;
        this.timeSource = timeSource;
        this.locale = locale;
        this.localeSettings = localeSettings;
        this.propertyManager = propertyManager;
        this.session = session;
        this.actionQueue = actionQueue;
        this.variableRepository = variableRepository;
        this.sdkEvents = sdkEvents;
        this.sceneStack = sceneStack;
        this.loading = loading;
        this.brightness = brightness;
        this.dialogs = dialogs;
        this.serverSettings = serverSettings;
        this.report = report;
        this.eagerFileCache = eagerFileCache;
        this.assets = assets;
        this.variableMonitor = variableMonitor;
        this.networkQueue = networkQueue;
        this.sceneDownloader = sceneDownloader;
        this.tray = tray;
        this.sceneRoot = sceneRoot;
        this.launchUriHandler = launchUriHandler;
        this.appPermissions = appPermissions;
        this.permissionPrompts = permissionPrompts;
        this.systemSettings = systemSettings;
        this.sceneRepository = sceneRepository;
        this.actionMonitor = actionMonitor;
        this.actionParser = actionParser;
        this.executor = executor;
        this.taskLauncher = taskLauncher;
        this.taskScheduler = taskScheduler;
        this.taskPool = taskPool;
        this.clock = clock;
        this.intents = intents;
        this.formSubmitter = formSubmitter;
        this.base64 = base64;
        this.typeConverter = typeConverter;
        this.boxRegistry = boxRegistry;
        this.spanTracker = spanTracker;
        this.animator = animator;
        this.networkCache = networkCache;
        this.sceneAudioMonitor = sceneAudioMonitor;
        this.analytics = analytics;
        this.beaconConfigRepository = beaconConfigRepository;
        this.beaconScanner = beaconScanner;
    }
}
