/*
 * Builds the SDK's whole object graph in one constructor. It takes the process-wide services held
 * by a SessionState and an AppConfig, then creates storage, threading, expression, network,
 * location, reporting, scene-rendering and UI objects in dependency order, passing each one its
 * collaborators as constructor arguments. Objects needed later are kept in public final fields.
 * Many intermediates, such as SessionManager, RequestBuilder, the named MMKV stores and the
 * renderers, stay local and reach the app only through the objects that receive them. Two links
 * are closed after construction: the ActionFactory gets the extensions as a fallback, and the
 * ActionDispatcher receives the finished ActionContext as the final step.
 */
package com.calreren.sdk.infra;

import android.app.Application;

import com.bugsnag.android.b0_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.i_2;
import com.calreren.sdk.AppMessaging;
import com.calreren.sdk.actiondata.ActionContext;
import com.calreren.sdk.actiondata.ActionFactory;
import com.calreren.sdk.android.JGOAndroidHotspotSuggester;
import com.calreren.sdk.android.AndroidIntentLauncher;
import com.calreren.sdk.android.AndroidNetworkConnectivity;
import com.calreren.sdk.android.AppThreads;
import com.calreren.sdk.android.MmkvStorage;
import com.calreren.sdk.android.MmkvStorageFactory;
import com.calreren.sdk.android.FenceStorage;
import com.calreren.sdk.android.PropertyStore;
import com.calreren.sdk.android.ui.AndroidUi;
import com.calreren.sdk.assets.JGOAndroidFontLoader;
import com.calreren.sdk.assets.JGOAndroidImageLoader;
import com.calreren.sdk.assets.AssetLoader;
import com.calreren.sdk.assets.RawResourceResolver;
import com.calreren.sdk.box.AppServices;
import com.calreren.sdk.box.AudioManager;
import com.calreren.sdk.box.BoxAnimator;
import com.calreren.sdk.box.BoxEnvironment;
import com.calreren.sdk.box.FormSubmitter;
import com.calreren.sdk.box.DimensionCache;
import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.box.LocaleMessagesDownloader;
import com.calreren.sdk.box.PlatformGlobals;
import com.calreren.sdk.box.PushInteractor;
import com.calreren.sdk.box.SceneAudioMonitor;
import com.calreren.sdk.box.ScreenMetrics;
import com.calreren.sdk.box.ThreadedRootBox;
import com.calreren.sdk.box.ThreadedTaskBox;
import com.calreren.sdk.box.UrlBuilder;
import com.calreren.sdk.box.VariableStore;
import com.calreren.sdk.inspector.JGORemoteInspectorExtension;
import com.calreren.sdk.inspector.RemoteInspector;
import com.calreren.sdk.integration.oasis.JGOKableBeaconScanner;
import com.calreren.sdk.jslite.GlobalLookup;
import com.calreren.sdk.jslite.JGOExpressionParser;
import com.calreren.sdk.jslite.JGOJsLookupChain;
import com.calreren.sdk.jslite.NodeLookup;
import com.calreren.sdk.jslite.ValueOperations;
import com.calreren.sdk.location.LocationHandler;
import com.calreren.sdk.location.beacons.BeaconRangeTracker;
import com.calreren.sdk.location.beacons.BeaconScanner;
import com.calreren.sdk.location.fences.FenceLocationProvider;
import com.calreren.sdk.location.fences.GeofenceManager;
import com.calreren.sdk.monitor.JGOVariableMonitor;
import com.calreren.sdk.monitor.ServerVariableMonitor;
import com.calreren.sdk.network.BackgroundImageDownloader;
import com.calreren.sdk.network.EventSourceLoggerContext;
import com.calreren.sdk.network.FenceRepository;
import com.calreren.sdk.network.FencesDownloader;
import com.calreren.sdk.network.FileSystemMediaCache;
import com.calreren.sdk.network.GeofenceTrigger;
import com.calreren.sdk.network.HotspotSuggestionMonitor;
import com.calreren.sdk.network.HttpClient;
import com.calreren.sdk.network.HttpClientProvider;
import com.calreren.sdk.network.HttpRequestHandler;
import com.calreren.sdk.network.JGOSceneDownloader;
import com.calreren.sdk.network.JGOStartupLauncher;
import com.calreren.sdk.network.NavigationHandler;
import com.calreren.sdk.network.NetworkClient;
import com.calreren.sdk.network.RequestBuilder;
import com.calreren.sdk.network.ScenePrefetchQueue;
import com.calreren.sdk.network.SessionManager;
import com.calreren.sdk.parsers.JsonParser;
import com.calreren.sdk.persistent.AppPersistentStore;
import com.calreren.sdk.persistent.GeofenceLoader;
import com.calreren.sdk.persistent.GlobalSettingsStore;
import com.calreren.sdk.persistent.PersistentStore2;
import com.calreren.sdk.persistent.SceneRepository;
import com.calreren.sdk.persistent.SettingsStoreFactory;
import com.calreren.sdk.platform.JGOAndroidWatchMonitor;
import com.calreren.sdk.platform.JGOTargetPlatform;
import com.calreren.sdk.property.AppConfig;
import com.calreren.sdk.property.JGOProperty;
import com.calreren.sdk.property.JGOPropertyManager;
import com.calreren.sdk.report.EventReporter;
import com.calreren.sdk.report.ReportHandler;
import com.calreren.sdk.report.ReportStore;
import com.calreren.sdk.report.Analytics;
import com.calreren.sdk.span.SpanFactory;
import com.calreren.sdk.ui.DialogQueue;
import com.calreren.sdk.ui.InteractionTimeTracker;
import com.calreren.sdk.ui.JGOTray;
import com.calreren.sdk.ui.OpenBoxTracker;
import com.calreren.sdk.ui.OverlayQueue;
import com.calreren.sdk.ui.AppViewModel;
import com.calreren.sdk.ui.compose.AndroidTextMeasurer;
import com.calreren.sdk.ui.tasks.LocalSceneRenderer;
import com.calreren.sdk.ui.tasks.JGORootSceneRenderer;
import com.calreren.sdk.ui.tasks.JGOIncludedSceneRenderer;
import com.calreren.sdk.ui.tasks.TaskExecutor;
import com.calreren.sdk.util.ValueConverter;

import launch.RootSceneLauncher;
import scheduling.TaskSchedulers;

import java.io.File;
import java.util.Iterator;

/**
 * Holds one instance of each app-scoped service. The fields are public and final, so callers read
 * collaborators directly, and no field can be replaced after the constructor returns.
 */
public final class AppContainer {
   public final AppConfig appConfig;
   public final JGOProperty property;
   public final JGOLogger logger;
   /**
    * Comes from the SessionState, while valueDefaults below is a static member of the same b0_2
    * type. The two share a type but have different sources, so check which one a constructor
    * parameter expects before passing it.
    */
   public final b0_2 valueCoercion;
   public final PlatformInfoImpl platformInfo;
   public final AppThreads appThreads;
   public final JGOPropertyManager propertyManager;
   public final TaskExecutor taskExecutor;
   public final OverlayQueue overlayQueue;
   public final OpenBoxTracker openBoxTracker;
   public final DialogQueue dialogQueue;
   public final ActivityInteractor activityInteractor;
   public final InteractionState interactionState;
   public final JsonParser jsonParser;
   public final b0_2 valueDefaults;
   public final LifecycleEvents lifecycleEvents;
   public final AndroidNetworkConnectivity networkConnectivity;
   /**
    * settingsStore, sessionStore, prefsStore and persistentStore are four names for one
    * AppPersistentStore instance, assigned in the constructor. A write through any of them is
    * visible through all, and constructors that take two or three of these get the same object in
    * each slot.
    */
   public final AppPersistentStore settingsStore;
   public final AppPersistentStore sessionStore;
   public final AppPersistentStore prefsStore;
   public final AppPersistentStore persistentStore;
   public final UrlBuilder urlBuilder;
   public final JGOAppSceneStack sceneStack;
   public final SceneRepository sceneRepository;
   public final FenceStorage notificationHub;
   /**
    * Fully qualified because the simple name VariableStore in this file resolves to the imported
    * com.calreren.sdk.box.VariableStore. A single-type import shadows a same-package class, so the
    * locals localeMessagesStore and globalsStore are the box type, not this one.
    */
   public final com.calreren.sdk.infra.VariableStore globalsVariableStore;
   public final DimensionCache dimensionCache;
   public final FormSubmitter boxStyles;
   public final DeviceIdentity deviceIdentity;
   public final PropertyStore propertyStore;
   public final ValueConverter valueConverter;
   public final JGOVariableRepository variableRepository;
   /**
    * Produced by TaskSchedulers.create from the variable repository and value coercion rather than
    * by a constructor, then passed to NodeLookup and AppServices.
    */
   public final i_2 taskScheduler;
   public final BoxEnvironment boxEnvironment;
   public final PlatformFormatter platformFormatter;
   public final JGOLocaleSettings localeSettings;
   public final EventReporter eventReporter;
   public final AppMessaging appMessaging;
   public final JGOSceneRoot sceneRoot;
   public final ScreenMetrics screenMetrics;
   public final ThreadedRootBox threadedRootBox;
   public final ThreadedTaskBox threadedTaskBox;
   public final JGOExpressionParser actionRuntime;
   public final DataScriptBuilder actionParamsSource;
   public final JGOTray tray;
   public final InteractionHost actionHandler;
   public final PermissionPrompts permissionPrompts;
   /**
    * Holds a JGOAndroidSystemSettings built from the application, activity interactor, variable
    * repository, lifecycle events and dialog queue. SessionManager, ExtensionContext,
    * ReportHandler and ActionContext receive it.
    */
   public final JGOAndroidSystemSettings outOfRangeFilterCollector;
   public final AppPermissions permissionManager;
   public final BoxAnimator boxAnimator;
   public final HttpClient httpClient;
   public final NetworkClient networkClient;
   public final ActionFactory actionFactory;
   public final ActionDispatcher actionDispatcher;
   public final FenceRepository fenceRepository;
   public final SceneLifecycleMonitor sceneLifecycle;
   public final JGOVariableMonitor variableMonitor;
   public final PushInteractor pushInteractor;
   public final Session appVariableProvider;
   public final Analytics sessionReporter;
   public final FencesDownloader fencesDownloader;
   public final BeaconScanner beaconScanner;
   public final JGOKableBeaconScanner kableBeaconScanner;
   public final JGOAndroidImageLoader imageLoader;
   public final BackgroundImageDownloader backgroundImageDownloader;
   public final JGOSceneDownloader sceneDownloader;
   public final AndroidTextMeasurer textMeasurer;
   public final GeofenceManager geofenceMonitor;
   public final LocationHandler locationTracker;
   public final ReturnTimeoutGuard returnTimeoutGuard;
   public final RootSceneLauncher rootSceneLauncher;
   public final ScenePrefetchQueue scenePrefetchQueue;
   public final JGOAndroidFontLoader fontLoader;
   public final JGOAndroidExtensions androidExtensions;
   public final GeofenceLoader geofenceLoader;
   public final ReportHandler reportHandler;
   public final ShakeMonitor shakeMonitor;
   /**
    * Holds the JGOLifecycle. The AppViewModel instance is uiController, which receives this
    * JGOLifecycle as a constructor argument.
    */
   public final JGOLifecycle appViewModel;
   public final AppViewModel uiController;

   /**
    * Runs all of the wiring once. Every field is final and is read as this.name, so Java's
    * definite-assignment rules reject any read of a field above its assignment. Moving a statement
    * above one of its dependencies therefore fails to compile instead of passing null. Locals such
    * as dateParser and actionParams are held to the same order by scope.
    */
   public AppContainer(SessionState sessionState, AppConfig app) {
      this.appConfig = app;
      this.property = app.property;
      this.logger = sessionState.logger;
      this.valueCoercion = sessionState.valueCoercion;
      // One DateParser is shared by ValueConverter, PlatformFormatter and ExtensionContext, so
      // conversion, formatting and extensions all parse dates through the same instance.
      DateParser dateParser = new DateParser();
      this.platformInfo = sessionState.platformInfo;
      this.appThreads = sessionState.appThreads;
      GlobalSettingsStore globalSettings = sessionState.globalSettings;
      // Created first among the new services because the app store, the scene repository, the
      // variable repository and most later objects take the property manager.
      this.propertyManager = new JGOPropertyManager(globalSettings, app, this.logger);
      this.taskExecutor = new TaskExecutor(this.appThreads, this.logger);
      this.overlayQueue = new OverlayQueue(this.appThreads);
      this.openBoxTracker = new OpenBoxTracker();
      this.dialogQueue = new DialogQueue(this.taskExecutor);
      // The same ActionParams instance goes to NodeLookup for expression lookups and to
      // ActionDispatcher. Giving either one its own instance would mean the two no longer share
      // one object.
      ActionParams actionParams = new ActionParams();
      this.activityInteractor = sessionState.activityInteractor;
      this.interactionState = new InteractionState();
      this.jsonParser = new JsonParser(this.logger);
      // Taken from a static member of b0_2, not from the SessionState. It is passed to
      // LaunchUriHandler, SpanFactory and ActionContext.
      this.valueDefaults = b0_2.n;
      this.lifecycleEvents = new LifecycleEvents();
      this.networkConnectivity = sessionState.networkConnectivity;
      MmkvStorageFactory storageFactory = sessionState.mmkvStorageFactory;
      SettingsStoreFactory settingsStoreFactory = sessionState.settingsStoreFactory;
      // The settings store factory fills both factory parameters, and the debug flag comes from
      // AppConfig. The next three lines reuse this one instance under three more names instead of
      // creating more stores.
      this.settingsStore = new AppPersistentStore(this.valueCoercion, this.propertyManager, settingsStoreFactory,
         settingsStoreFactory, app.debugMode);
      this.sessionStore = this.settingsStore;
      this.prefsStore = this.sessionStore;
      this.persistentStore = this.prefsStore;
      // Needs the persistent store and the property, so it must follow the alias assignments.
      // DimensionCache, FenceRepository, BackgroundImageDownloader, RequestBuilder,
      // HttpRequestHandler, AppServices and InternalServices all take this one builder.
      this.urlBuilder = new UrlBuilder(this.persistentStore, this.property);
      // SceneStore, ImageSizeStore, the globals VariableStore, PropertyStore, BeaconRangeTracker,
      // BeaconScanner, ReportStore and the named MMKV stores below all share storageFactory.
      SceneStore variableStorage = new SceneStore(storageFactory);
      // The ImageSizeStore is passed only to the DimensionCache built a few lines below.
      ImageSizeStore adParamsSource = new ImageSizeStore(storageFactory);
      // The scene stack is built on the shared persistent store and the lifecycle events. It must
      // exist before the event reporter, which takes it, and it later reaches the variable
      // monitor, remote inspector, startup launcher, root renderer and ActionContext.
      this.sceneStack = new JGOAppSceneStack(this.persistentStore, this.lifecycleEvents, sessionState.logger,
         sessionState.appThreads, this.jsonParser);
      this.sceneRepository = new SceneRepository(this.logger, variableStorage, this.valueCoercion, this.appThreads,
         this.propertyManager);
      // The field named notificationHub holds a FenceStorage built on the session's file property
      // store. GeofenceManager and GeofenceLoader both receive it.
      this.notificationHub = new FenceStorage(sessionState.filePropertyStore, sessionState.logger);
      this.globalsVariableStore = new com.calreren.sdk.infra.VariableStore(storageFactory);
      this.dimensionCache = new DimensionCache(this.urlBuilder, adParamsSource, this.appThreads);
      this.boxStyles = new FormSubmitter(this.logger);
      this.deviceIdentity = new DeviceIdentity(this.platformInfo, this.persistentStore, this.logger);
      this.propertyStore = new PropertyStore(storageFactory, sessionState.filePropertyStore, sessionState.logger,
         sessionState.appThreads);
      this.valueConverter = new ValueConverter(dateParser, this.logger);
      // Combines the globals VariableStore, the PropertyStore and the ValueConverter, so all three
      // must come first. The task scheduler, locale settings, scene root, screen metrics and
      // NodeLookup then take this repository.
      this.variableRepository = new JGOVariableRepository(this.globalsVariableStore, this.propertyStore,
         this.valueCoercion, this.valueConverter, this.logger, this.appThreads, this.propertyManager);
      this.taskScheduler = TaskSchedulers.create(this.variableRepository, this.valueCoercion);
      this.boxEnvironment = new BoxEnvironment(this.logger, this.valueConverter);
      this.platformFormatter = new PlatformFormatter(sessionState.localization, dateParser);
      this.localeSettings = new JGOLocaleSettings(this.variableRepository, this.platformFormatter, globalSettings);
      // The persistent store fills two parameters here. The event reporter needs the scene stack
      // and the JSON parser, so both are built earlier.
      this.eventReporter = new EventReporter(this.logger, this.valueCoercion, this.persistentStore,
         this.persistentStore, this.sceneStack, this.jsonParser, this.appThreads);
      Application application = sessionState.application;
      // The intent launcher stays local. It reaches the rest of the app only through the
      // AppMessaging object built next.
      AndroidIntentLauncher intentLauncher = new AndroidIntentLauncher(this.activityInteractor, application,
         sessionState.logger, sessionState.notificationStore);
      this.appMessaging = new AppMessaging(intentLauncher, this.logger, this.eventReporter, this.dialogQueue,
         this.taskExecutor);
      this.sceneRoot = new JGOSceneRoot(this.lifecycleEvents, app, this.logger, this.variableRepository);
      this.screenMetrics = new ScreenMetrics(this.logger, this.variableRepository);
      this.threadedRootBox = new ThreadedRootBox(this.appThreads);
      JGOAndroidHotspotSuggester hotspotSuggester = new JGOAndroidHotspotSuggester(application, sessionState.logger,
         this.taskExecutor);
      new HotspotSuggestionMonitor(this.threadedRootBox, hotspotSuggester, this.logger);
      this.threadedTaskBox = new ThreadedTaskBox(this.appThreads);
      // Resolves names against the variable repository, root box, task scheduler and scene root.
      // Those four must exist before the expression runtime that wraps this lookup.
      NodeLookup lookup = new NodeLookup(this.variableRepository, this.threadedRootBox, this.taskScheduler,
         this.sceneRoot, actionParams);
      // Globals (Math, Number, Distance, Currency ...) first, then the scene's nodes and variables.
      this.actionRuntime = new JGOExpressionParser(this.logger,
         new JGOJsLookupChain(new GlobalLookup(this.platformFormatter, this.localeSettings), lookup),
         new ValueOperations(this.platformFormatter, this.valueConverter, this.localeSettings));
      // The persistent store fills two parameters. The resulting builder goes to InteractionHost
      // and AppServices.
      this.actionParamsSource = new DataScriptBuilder(this.propertyManager, this.deviceIdentity,
         this.persistentStore, this.persistentStore);
      this.tray = new JGOTray(this.eventReporter, this.lifecycleEvents, this.logger, this.variableRepository);
      this.actionHandler = new InteractionHost(this.logger, this.actionParamsSource);
      // Kept only as a local. It reaches the extensions through the ExtensionContext built later.
      BeaconRangeTracker beaconRangeTracker = new BeaconRangeTracker(this.logger, this.propertyManager,
         storageFactory);
      this.permissionPrompts = sessionState.permissionPrompts;
      this.outOfRangeFilterCollector = new JGOAndroidSystemSettings(sessionState.application,
         sessionState.activityInteractor, this.variableRepository, this.lifecycleEvents, sessionState.logger,
         this.dialogQueue);
      this.permissionManager = new AppPermissions(this.permissionPrompts);
      this.boxAnimator = new BoxAnimator(new AndroidUi(sessionState.appThreads));
      HttpClientProvider httpClientProvider = new HttpClientProvider(application);
      EventSourceLoggerContext loggerContext = new EventSourceLoggerContext(sessionState.logger);
      // Wraps an application-scoped client provider and a logger context. The media cache, fence
      // repository, remote inspector, ExtensionContext, SpanFactory and ActionContext all share
      // this one client.
      this.httpClient = new HttpClient(this.logger, httpClientProvider, loggerContext);
      okio.FileSystem fileSystem = okio.FileSystem.SYSTEM;
      File filesDir = application.getFilesDir();
      String absolutePath = filesDir.getAbsolutePath();
      // Media is cached under the app's internal files directory, taken from
      // Application.getFilesDir, through okio's system file system. NetworkClient is then built on
      // this cache.
      FileSystemMediaCache mediaCache = new FileSystemMediaCache(this.httpClient, this.taskExecutor,
         sessionState.logger, fileSystem, absolutePath);
      this.networkClient = new NetworkClient(mediaCache, this.propertyManager, this.logger);
      this.actionFactory = new ActionFactory();
      // The dispatcher is created long before ActionContext, because ActionContext takes the
      // dispatcher as an argument. The dispatcher receives the finished context through
      // contextHolder at the end of the constructor.
      this.actionDispatcher = new ActionDispatcher(this.lifecycleEvents, this.interactionState, this.taskExecutor,
         this.logger, this.appThreads, this.actionFactory, actionParams);
      NavigationHandler navigationHandler = new NavigationHandler(this.actionDispatcher, this.sceneRoot,
         this.persistentStore, this.permissionManager);
      JGOAndroidWatchMonitor watchMonitor = new JGOAndroidWatchMonitor(application, sessionState.logger,
         this.taskExecutor);
      // SessionManager is kept only as a local. It is reachable through FenceRepository,
      // GeofenceManager and RuntimeContext.
      SessionManager sessionManager = new SessionManager(this.logger, this.interactionState, this.persistentStore,
         this.persistentStore, this.propertyManager, this.deviceIdentity, this.platformFormatter,
         this.localeSettings, this.networkConnectivity, this.platformInfo, navigationHandler, this.valueCoercion,
         this.permissionManager, this.outOfRangeFilterCollector, watchMonitor);
      // Receives the persistent store twice, plus the local navigation handler and session
      // manager. The variable monitor, fences downloader, scene downloader, geofence trigger,
      // report handler and startup launcher all take this repository, so it must be built before
      // them.
      this.fenceRepository = new FenceRepository(app, this.logger, this.httpClient, this.lifecycleEvents,
         this.persistentStore, this.persistentStore, this.dialogQueue, this.eventReporter, this.urlBuilder,
         this.jsonParser, this.platformInfo, navigationHandler, sessionManager);
      this.sceneLifecycle = new SceneLifecycleMonitor();
      // Takes the shared persistent store in two positions and the SceneLifecycleMonitor built
      // just above. SceneAudioMonitor, HttpRequestHandler, AppServices and ActionContext take that
      // same lifecycle monitor.
      this.variableMonitor = new JGOVariableMonitor(this.persistentStore, this.dialogQueue, this.lifecycleEvents,
         this.variableRepository, this.fenceRepository, this.interactionState, this.persistentStore,
         this.eventReporter, this.logger, this.sceneStack, this.taskExecutor, this.valueCoercion,
         this.valueConverter, this.appThreads, this.sceneLifecycle);
      this.pushInteractor = new PushInteractor(this.logger, this.persistentStore, this.eventReporter,
         this.interactionState, this.taskExecutor, this.dialogQueue, this.actionDispatcher, this.variableMonitor);
      // The field named appVariableProvider holds a Session built from the store, variable monitor
      // and variable repository. Analytics, GeofenceManager, ExtensionContext, LaunchUriHandler,
      // AppViewModel and ActionContext receive it.
      this.appVariableProvider = new Session(this.persistentStore, this.variableMonitor,
         this.variableRepository);
      this.sessionReporter = new Analytics(this.appVariableProvider, this.sceneRoot, this.taskExecutor,
         this.eventReporter);
      this.fencesDownloader = new FencesDownloader(this.fenceRepository, this.eventReporter,
         this.networkConnectivity, this.logger, this.lifecycleEvents, this.taskExecutor);
      // Takes the fences downloader, so FencesDownloader must be constructed first. The scanner
      // also opens its data through the shared storage factory.
      this.beaconScanner = new BeaconScanner(this.logger, this.propertyManager, this.fencesDownloader,
         storageFactory);
      this.kableBeaconScanner = new JGOKableBeaconScanner();
      // Needs the tray, the variable monitor and the expression runtime, so it comes after all
      // three. It is passed only into ExtensionContext.
      RemoteInspector remoteInspector = new RemoteInspector(this.propertyManager, this.sceneRoot,
         this.threadedRootBox, this.sceneStack, this.tray, this.variableMonitor, this.variableRepository,
         this.logger, this.httpClient, this.actionRuntime);
      this.imageLoader = new JGOAndroidImageLoader(this.dimensionCache, this.taskExecutor, sessionState.imageBackend);
      // One RequestBuilder serves the image downloader and the prefetch queue.
      RequestBuilder requestBuilder = new RequestBuilder(this.sceneRepository, this.actionRuntime, this.urlBuilder,
         this.valueConverter, this.logger);
      this.backgroundImageDownloader = new BackgroundImageDownloader(this.logger, this.lifecycleEvents,
         this.imageLoader, this.dimensionCache, this.urlBuilder, requestBuilder, this.appThreads, this.taskExecutor);
      // Opens the store named "locale_messages" through the shared factory. Unlike globalsStore
      // further down, this box VariableStore is given threadedTaskBox rather than threadedRootBox.
      MmkvStorage localeMessages = PersistentStore2.createStore(storageFactory, "locale_messages");
      VariableStore localeMessagesStore = new VariableStore(this.appThreads, localeMessages, this.boxEnvironment,
         this.actionRuntime, this.threadedTaskBox);
      LocaleMessagesDownloader localeMessagesDownloader = new LocaleMessagesDownloader(this.fenceRepository,
         localeMessagesStore, this.logger, this.localeSettings, this.taskExecutor);
      // The locale messages downloader is not kept anywhere else, so the scene downloader is its
      // only holder here.
      this.sceneDownloader = new JGOSceneDownloader(this.fenceRepository, this.sceneRepository, this.networkClient,
         localeMessagesDownloader);
      this.textMeasurer = sessionState.textMeasurer;
      // GeofenceManager and LocationHandler share one GeofenceTrigger, so triggers reported from
      // either path go through the same object.
      GeofenceTrigger geofenceTrigger = new GeofenceTrigger(this.logger, this.eventReporter, this.fenceRepository,
         this.taskExecutor);
      FenceLocationProvider fenceLocationProvider = new FenceLocationProvider(application);
      // GeofenceManager takes the session manager, the notificationHub FenceStorage, the Session
      // and the fences downloader, so all of these must be built first. LocationHandler and
      // GeofenceLoader take this manager in turn.
      this.geofenceMonitor = new GeofenceManager(this.lifecycleEvents, geofenceTrigger, this.propertyManager,
         this.persistentStore, this.eventReporter, this.logger, sessionManager, this.notificationHub,
         fenceLocationProvider, this.appThreads, this.permissionManager, this.taskExecutor, this.variableRepository,
         this.appVariableProvider, this.fencesDownloader);
      // LocationHandler takes the geofence manager just built and the same GeofenceTrigger. It is
      // then passed to AndroidLocationMonitor and AppViewModel.
      this.locationTracker = new LocationHandler(this.logger, this.persistentStore, this.geofenceMonitor,
         this.eventReporter, this.variableRepository, this.valueCoercion, geofenceTrigger);
      new com.calreren.sdk.android.AndroidLocationMonitor(this.logger, this.lifecycleEvents, application, this.permissionManager,
         this.locationTracker, this.taskExecutor);
      // Built on the shared persistent store, the scene stack and the dispatcher.
      // JGOStartupLauncher, AppServices and ActionContext take this guard.
      this.returnTimeoutGuard = new ReturnTimeoutGuard(this.persistentStore, this.sceneStack, this.actionDispatcher,
         this.valueCoercion);
      // The launcher needs the scene downloader and the tray. ScenePrefetchQueue,
      // ServerVariableMonitor, ExtensionContext and JGOLifecycle all take it, so it is built
      // before them.
      this.rootSceneLauncher = new RootSceneLauncher(this.taskExecutor, this.sceneRoot, this.sceneDownloader,
         this.sceneRepository, this.actionDispatcher, this.logger, this.tray);
      this.scenePrefetchQueue = new ScenePrefetchQueue(this.logger, this.lifecycleEvents, this.sceneRepository,
         this.sceneDownloader, this.backgroundImageDownloader, requestBuilder, this.taskExecutor, this.appThreads,
         this.rootSceneLauncher);
      this.fontLoader = new JGOAndroidFontLoader(application, this.taskExecutor, sessionState.logger,
         this.networkClient);
      // The target platform is read once from platformInfo and goes to both PlatformGlobals and
      // ExtensionContext, so the two agree on the platform.
      JGOTargetPlatform targetPlatform = this.platformInfo.platform;
      PlatformGlobals platformGlobals = new PlatformGlobals(this.threadedRootBox, targetPlatform);
      // Gathers most services, plus locals that no field keeps (sessionManager,
      // beaconRangeTracker, dateParser, platformGlobals, remoteInspector), into the one context
      // that extensions are built from. Every argument must be constructed before this line.
      ExtensionContext runtimeContext = new ExtensionContext(this.platformInfo, targetPlatform, this.logger,
         this.lifecycleEvents, this.variableRepository, this.permissionPrompts, this.permissionManager,
         this.outOfRangeFilterCollector, this.interactionState, this.fenceRepository, sessionManager,
         this.httpClient, this.appVariableProvider, this.settingsStore, this.eventReporter, this.propertyManager,
         this.taskExecutor, this.variableMonitor, this.jsonParser, beaconRangeTracker, this.threadedRootBox,
         this.valueConverter, this.platformFormatter, this.localeSettings, this.valueCoercion, dateParser,
         this.dialogQueue, this.fencesDownloader, platformGlobals, this.sessionReporter, remoteInspector,
         this.rootSceneLauncher, globalSettings, this.kableBeaconScanner);
      // Adds the Android-side session handles (activity interactor, application, notification
      // store, secure prefs) on top of the runtime context.
      ExtensionContext2 extensionContext = new ExtensionContext2(runtimeContext, sessionState.activityInteractor,
         sessionState.application, sessionState.notificationStore, sessionState.securePrefs);
      // The extension factory in AppConfig is invoked with the context. Its result is wrapped
      // together with the same context, so every extension sees the same ExtensionContext as the
      // wrapper.
      JGOAndroidExtensions extensions = new JGOAndroidExtensions(extensionContext, app.extensions.invoke(extensionContext));
      // Starts as the extensions object itself. When that object is already an inspector, the
      // search below is skipped and this value is kept.
      ActionExtension inspectorExtension = extensions;
      this.androidExtensions = extensions;
      // The extensions object itself may be the inspector; otherwise take the first registered inspector.
      if (!((Object) this.androidExtensions instanceof JGORemoteInspectorExtension)) {
         // Only the first matching element is taken, even if several extensions implement
         // JGORemoteInspectorExtension. Each element is cast to ActionExtension before the type test, so an
         // element of any other type fails at the cast rather than being skipped.
         Iterator iterator = this.androidExtensions.getExtensions().iterator();
         // Walks the registered extensions. Reaching the end without a match sets the candidate to
         // null and leaves the loop.
         do {
            if (!iterator.hasNext()) {
               inspectorExtension = null;
               break;
            }
            inspectorExtension = (ActionExtension) iterator.next();
         } while (!(inspectorExtension instanceof JGORemoteInspectorExtension));
      }
      // Casting null succeeds and gives null, so LaunchUriHandler receives a null inspector when
      // none was found.
      JGORemoteInspectorExtension inspector = (JGORemoteInspectorExtension) inspectorExtension;
      LaunchUriHandler launchUriHandler = new LaunchUriHandler(this.logger, this.actionDispatcher,
         this.persistentStore, app, this.propertyManager, this.sceneRoot, this.variableRepository, this.jsonParser,
         this.valueDefaults, this.interactionState, inspector, this.appVariableProvider, this.eventReporter,
         this.platformInfo);
      // The name "globals" is a separate MMKV store from the one the globals VariableStore opens through the
      // same factory. Only globalsStore reaches JGOStartupLauncher.
      MmkvStorage globals = PersistentStore2.createStore(storageFactory, "globals");
      // This store is given threadedRootBox, unlike localeMessagesStore, which gets
      // threadedTaskBox.
      VariableStore globalsStore = new VariableStore(this.appThreads, globals, this.boxEnvironment,
         this.actionRuntime, this.threadedRootBox);
      // prefsStore and settingsStore here are the same instance. The launcher needs
      // launchUriHandler, the return timeout guard, the prefetch queue and the font loader, so it
      // is one of the last network objects built.
      JGOStartupLauncher startupLauncher = new JGOStartupLauncher(this.logger, this.eventReporter,
         this.lifecycleEvents, this.sceneRepository, this.taskExecutor, this.actionDispatcher, this.dialogQueue,
         this.prefsStore, this.fenceRepository, this.settingsStore, this.variableMonitor, this.sceneStack,
         this.networkClient, this.variableRepository, globalsStore, this.networkConnectivity, this.localeSettings,
         launchUriHandler, this.returnTimeoutGuard, this.sceneRoot, this.scenePrefetchQueue, this.sceneDownloader,
         this.fontLoader);
      AssetLoader assetLoader = new AssetLoader(this.imageLoader, this.taskExecutor, this.logger, this.fontLoader,
         this.dimensionCache);
      // Links the variable repository, geofence manager, globals VariableStore, PropertyStore and
      // FenceStorage. The same instance is stored in the field, passed to JGOLifecycle and passed
      // to InternalServices.
      GeofenceLoader geofenceLoader = new GeofenceLoader(this.variableRepository, this.geofenceMonitor,
         this.globalsVariableStore, this.propertyStore, this.notificationHub);
      this.geofenceLoader = geofenceLoader;
      AudioManager audioManager = new AudioManager(this.lifecycleEvents, this.variableRepository);
      // Built from the SessionState's value coercion and logger. These are the same objects as
      // this.valueCoercion and this.logger, assigned at the top of the constructor.
      LoggedTimeSource sessionInfo = new LoggedTimeSource(sessionState.valueCoercion, sessionState.logger);
      SceneAudioMonitor sceneAudioMonitor = new SceneAudioMonitor(this.sceneLifecycle, this.lifecycleEvents,
         audioManager, sessionInfo, this.appThreads);
      ServerVariableMonitor serverVariableMonitor = new ServerVariableMonitor(this.logger, this.lifecycleEvents,
         this.interactionState, this.sceneRoot, this.actionDispatcher, this.tray, this.sceneRepository,
         this.sceneDownloader, this.taskExecutor, this.appThreads, this.rootSceneLauncher);
      RuntimeContext interactionTracker = new RuntimeContext(this.logger, this.interactionState,
         this.sceneStack, this.actionDispatcher, this.sceneRoot);
      // Report data uses the same storage factory as the other MMKV-backed stores.
      ReportStore reportStore = new ReportStore(storageFactory);
      // settingsStore fills three parameters, all the same AppPersistentStore. The handler is kept
      // in a field and also passed to JGOLifecycle.
      ReportHandler reportHandler = new ReportHandler(this.logger, this.platformInfo, this.eventReporter,
         this.fenceRepository, this.lifecycleEvents, this.propertyManager, reportStore, this.interactionState,
         this.settingsStore, this.settingsStore, this.settingsStore, this.valueCoercion, this.deviceIdentity,
         this.geofenceMonitor, this.jsonParser, this.taskExecutor, this.platformFormatter, this.appThreads,
         this.outOfRangeFilterCollector, this.permissionManager);
      this.reportHandler = reportHandler;
      HttpRequestHandler httpRequestHandler = new HttpRequestHandler(this.taskExecutor, this.fenceRepository,
         this.logger, this.jsonParser, this.variableMonitor, this.lifecycleEvents, this.appThreads, this.urlBuilder,
         this.sceneLifecycle);
      ShakeMonitor shakeMonitor = new ShakeMonitor(this.logger, this.interactionState, this.sceneRoot);
      this.shakeMonitor = shakeMonitor;
      RawResourceResolver resourceResolver = new RawResourceResolver(application);
      // Bundles the services the scene renderers need into one object, including launchUriHandler
      // and androidExtensions. It must therefore follow the extension search and the launch URI
      // handler.
      AppServices appServices = new AppServices(this.appConfig, this.logger, this.valueCoercion, this.eventReporter,
         this.persistentStore, this.sceneRepository, this.variableRepository, this.dimensionCache,
         this.interactionState, this.actionFactory, this.actionDispatcher, this.sceneStack, this.textMeasurer,
         this.networkClient, resourceResolver, this.overlayQueue, this.actionParamsSource, this.returnTimeoutGuard,
         this.urlBuilder, this.actionRuntime, this.boxAnimator, this.jsonParser, this.valueConverter,
         this.appThreads, this.taskExecutor, this.screenMetrics, this.threadedRootBox, launchUriHandler,
         this.openBoxTracker, this.boxEnvironment, this.sceneLifecycle, this.taskScheduler, this.androidExtensions,
         this.threadedTaskBox);
      // Renders root scenes using appServices, the asset loader, the server variable monitor and
      // the prefetch queue. It reaches the app only through ActionContext.
      JGORootSceneRenderer rootSceneRenderer = new JGORootSceneRenderer(this.logger, appServices, this.taskExecutor,
         this.sceneStack, serverVariableMonitor, this.variableMonitor, this.eventReporter, assetLoader,
         this.overlayQueue, this.openBoxTracker, this.tray, this.sceneRoot, this.sceneRepository,
         this.backgroundImageDownloader, launchUriHandler, this.prefsStore, this.propertyManager,
         this.scenePrefetchQueue, this.screenMetrics, this.sceneDownloader);
      // Shares the same appServices with the root renderer and is passed only to ActionContext.
      LocalSceneRenderer localSceneRenderer = new LocalSceneRenderer(this.logger, appServices,
         this.sceneRepository, this.taskExecutor, this.eventReporter, this.tray, this.sceneDownloader,
         this.screenMetrics);
      // Needs the background image downloader, the server variable monitor and the prefetch queue,
      // and is passed only to ActionContext.
      JGOIncludedSceneRenderer sceneTaskRunner = new JGOIncludedSceneRenderer(this.logger, this.taskExecutor, this.eventReporter,
         this.backgroundImageDownloader, serverVariableMonitor, this.scenePrefetchQueue);
      // One AppContextHolder is shared by SpanFactory and ActionContext, so both read the same
      // foreground state.
      AppContextHolder foregroundTracker = new AppContextHolder(application);
      // Takes the startup launcher, report handler and geofence loader, which are all locals or
      // late fields, so it is built after them. AppViewModel, InternalServices and ActionContext
      // then receive it.
      JGOLifecycle appViewModel = new JGOLifecycle(this.appConfig, this.platformInfo, this.lifecycleEvents,
         this.eventReporter, reportHandler, this.logger, this.propertyManager, startupLauncher,
         this.interactionState, this.variableRepository, geofenceLoader, this.settingsStore, this.overlayQueue,
         launchUriHandler, this.sceneRoot, this.tray, this.sceneRepository, this.fenceRepository, this.taskExecutor,
         this.threadedRootBox, this.fencesDownloader, this.deviceIdentity, this.valueCoercion,
         this.rootSceneLauncher);
      this.appViewModel = appViewModel;
      new InternalServices(this.fenceRepository, this.eventReporter, this.settingsStore, this.propertyManager,
         geofenceLoader, this.variableMonitor, this.fencesDownloader, this.sceneDownloader, appViewModel,
         serverVariableMonitor, startupLauncher, this.imageLoader, shakeMonitor, this.taskExecutor,
         this.deviceIdentity, this.logger, this.platformInfo, this.appConfig, this.urlBuilder);
      InteractionTimeTracker interactionTimeTracker = new InteractionTimeTracker(this.variableRepository,
         this.valueCoercion);
      // Receives the JGOLifecycle, the RuntimeContext interaction tracker, the shake monitor and
      // the InteractionTimeTracker. The RuntimeContext and the InteractionTimeTracker are kept
      // nowhere else.
      this.uiController = new AppViewModel(this.logger, appViewModel, this.screenMetrics, this.sceneRoot, this.tray,
         this.dialogQueue, this.overlayQueue, this.openBoxTracker, interactionTracker, this.appThreads,
         this.pushInteractor, this.locationTracker, this.permissionManager, shakeMonitor, launchUriHandler,
         interactionTimeTracker, this.appVariableProvider);
      // Uses the shared foregroundTracker and the same HttpClient as the rest of the graph.
      SpanFactory spanFactory = new SpanFactory(this.variableRepository, this.logger, this.valueDefaults,
         this.valueConverter, this.taskExecutor, foregroundTracker, this.httpClient);
      // The ActionFactory was built before the extensions existed, so the extensions are attached
      // to it here as its fallback provider.
      this.actionFactory.setFallbackProvider(this.androidExtensions);
      // Takes nearly every service, including the three renderers, the JGOLifecycle, SpanFactory
      // and the dispatcher itself. This is why it is the last object built.
      ActionContext actionContext = new ActionContext(this.activityInteractor, this.logger, this.valueCoercion,
         this.platformFormatter, this.localeSettings, this.propertyManager, this.appVariableProvider,
         this.actionDispatcher, this.variableRepository, this.actionHandler, this.sceneStack, this.overlayQueue,
         this.openBoxTracker, this.dialogQueue, this.sessionStore, this.persistentStore, this.eventReporter,
         this.networkClient, resourceResolver, this.variableMonitor, this.fenceRepository, this.httpClient,
         this.sceneDownloader, this.tray, this.sceneRoot, launchUriHandler, this.permissionManager,
         this.permissionPrompts, this.outOfRangeFilterCollector, this.sceneRepository, serverVariableMonitor,
         this.actionFactory, this.taskExecutor, localSceneRenderer, sceneTaskRunner, rootSceneRenderer,
         appViewModel, this.jsonParser, this.appMessaging, this.boxStyles, this.valueDefaults, this.valueConverter,
         audioManager, foregroundTracker, spanFactory, this.boxAnimator, httpRequestHandler, sceneAudioMonitor,
         this.sessionReporter, this.beaconScanner, this.kableBeaconScanner);
      // Closes the cycle between the dispatcher and ActionContext. The dispatcher was constructed
      // without the context, and it receives the context here once everything the context needs
      // exists.
      this.actionDispatcher.contextHolder.update(actionContext);
   }
}
