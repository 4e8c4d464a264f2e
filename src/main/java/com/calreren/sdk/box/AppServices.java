/*
 * Bundles the SDK's shared collaborators into one holder whose only work is construction. The
 * constructor takes each dependency in a fixed positional order, runs a null check on each listed
 * parameter, and then copies the arguments into public final fields that callers read directly.
 * Every check runs before the first assignment, so a failing check stops construction with no
 * field yet set. After construction the fields are never reassigned, so each reader sees the same
 * references for the object's whole life.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.ui.Preconditions2;

/**
 * Holds references only: it creates none of these services, so their lifetimes and threading are
 * whatever the code that builds it arranges.
 */
public final class AppServices {
    /**
     * Filled from the constructor's app argument, not from a parameter of the same name.
     */
    public final com.calreren.sdk.property.AppConfig properties;
    public final com.calreren.sdk.infra.JGOLogger logger;
    public final com.calreren.sdk.infra.JGOTimeSource timeSource;
    public final com.calreren.sdk.report.EventReporter report;
    public final com.calreren.sdk.persistent.DeviceSettings deviceSettings;
    public final com.calreren.sdk.persistent.SceneRepository sceneRepository;
    public final JGOVariableRepository variableRepository;
    public final DimensionCache imageSizeRepository;
    public final com.calreren.sdk.infra.InteractionState interactionState;
    public final com.calreren.sdk.infra.ActionDispatcher actionQueue;
    public final com.calreren.sdk.infra.ActionHost sceneStack;
    public final com.calreren.sdk.android.ui.TextMeasurer layoutMeasurement;
    public final com.calreren.sdk.network.NetworkClient eagerFileCache;
    public final com.calreren.sdk.assets.RawResourceResolver assets;
    public final com.calreren.sdk.ui.OverlayQueue loading;
    public final com.calreren.sdk.infra.DataScriptBuilder dataRequests;
    public final com.calreren.sdk.infra.ReturnTimeoutGuard homeSceneTimeout;
    public final UrlBuilder urlFactory;
    public final com.calreren.sdk.jslite.JGOExpressionParser expressionParser;
    public final BoxAnimator animator;
    public final com.calreren.sdk.parsers.JsonParser json;
    public final com.calreren.sdk.util.ValueConverter typeConverter;
    public final com.calreren.sdk.util.WorkerThreads threads;
    public final com.calreren.sdk.ui.tasks.TaskExecutor executor;
    public final ScreenMetrics rootLayoutSpec;
    /**
     * Same ThreadedRootBox type that PlatformGlobals reads variables and change notifications
     * from, so both can be given one instance.
     */
    public final ThreadedRootBox sceneGlobals;
    public final com.calreren.sdk.infra.LaunchUriHandler sceneTimer;
    public final com.calreren.sdk.ui.OpenBoxTracker brightness;
    public final BoxEnvironment nodeContext;
    public final com.calreren.sdk.infra.SceneLifecycleMonitor sceneLifecycleMonitor;
    public final com.google.android.datatransport.runtime.scheduling.jobscheduling.i_2 timeProvider;
    public final com.calreren.sdk.infra.ActionExtension extension;

    /**
     * Positional parameters follow the field order. Nearly every parameter has its own type, so a
     * swapped argument usually fails to compile rather than landing in the wrong field. When
     * adding a service, extend the parameter list, the checks and the assignments together.
     */
    public AppServices(com.calreren.sdk.property.AppConfig app, com.calreren.sdk.infra.JGOLogger logger, com.calreren.sdk.infra.JGOTimeSource timeSource, com.calreren.sdk.report.EventReporter report, com.calreren.sdk.persistent.DeviceSettings deviceSettings, com.calreren.sdk.persistent.SceneRepository sceneRepository, JGOVariableRepository variableRepository, DimensionCache imageSizeRepository, com.calreren.sdk.infra.InteractionState interactionState, com.calreren.sdk.actiondata.ActionFactory actionParser, com.calreren.sdk.infra.ActionDispatcher actionQueue, com.calreren.sdk.infra.ActionHost sceneStack, com.calreren.sdk.android.ui.TextMeasurer layoutMeasurement, com.calreren.sdk.network.NetworkClient eagerFileCache, com.calreren.sdk.assets.RawResourceResolver assets, com.calreren.sdk.ui.OverlayQueue loading, com.calreren.sdk.infra.DataScriptBuilder dataRequests, com.calreren.sdk.infra.ReturnTimeoutGuard homeSceneTimeout, UrlBuilder urlFactory, com.calreren.sdk.jslite.JGOExpressionParser expressionParser, BoxAnimator animator, com.calreren.sdk.parsers.JsonParser json, com.calreren.sdk.util.ValueConverter typeConverter, com.calreren.sdk.util.WorkerThreads threads, com.calreren.sdk.ui.tasks.TaskExecutor executor, ScreenMetrics rootLayoutSpec, ThreadedRootBox sceneGlobals, com.calreren.sdk.infra.LaunchUriHandler sceneTimer, com.calreren.sdk.ui.OpenBoxTracker brightness, BoxEnvironment nodeContext, com.calreren.sdk.infra.SceneLifecycleMonitor sceneLifecycleMonitor, com.google.android.datatransport.runtime.scheduling.jobscheduling.i_2 timeProvider, com.calreren.sdk.infra.ActionExtension extension, ThreadedTaskBox localeMessages) {
        super();
        // Each check is labelled with the parameter's own name, so a failure points at the exact
        // argument. Keep the labels in step if a parameter is renamed.
        Preconditions2.checkNotNullParameter(app, "app");
        Preconditions2.checkNotNullParameter(logger, "logger");
        Preconditions2.checkNotNullParameter(timeSource, "timeSource");
        Preconditions2.checkNotNullParameter(report, "report");
        Preconditions2.checkNotNullParameter(deviceSettings, "deviceSettings");
        Preconditions2.checkNotNullParameter(sceneRepository, "sceneRepository");
        Preconditions2.checkNotNullParameter(variableRepository, "variableRepository");
        Preconditions2.checkNotNullParameter(imageSizeRepository, "imageSizeRepository");
        Preconditions2.checkNotNullParameter(interactionState, "interactionState");
        Preconditions2.checkNotNullParameter(actionParser, "actionParser");
        Preconditions2.checkNotNullParameter(actionQueue, "actionQueue");
        Preconditions2.checkNotNullParameter(sceneStack, "sceneStack");
        Preconditions2.checkNotNullParameter(layoutMeasurement, "layoutMeasurement");
        Preconditions2.checkNotNullParameter(eagerFileCache, "eagerFileCache");
        Preconditions2.checkNotNullParameter(loading, "loading");
        Preconditions2.checkNotNullParameter(dataRequests, "dataRequests");
        Preconditions2.checkNotNullParameter(homeSceneTimeout, "homeSceneTimeout");
        Preconditions2.checkNotNullParameter(urlFactory, "urlFactory");
        Preconditions2.checkNotNullParameter(expressionParser, "expressionParser");
        Preconditions2.checkNotNullParameter(animator, "animator");
        Preconditions2.checkNotNullParameter(json, "json");
        Preconditions2.checkNotNullParameter(typeConverter, "typeConverter");
        Preconditions2.checkNotNullParameter(threads, "threads");
        Preconditions2.checkNotNullParameter(executor, "executor");
        Preconditions2.checkNotNullParameter(rootLayoutSpec, "rootLayoutSpec");
        Preconditions2.checkNotNullParameter(sceneGlobals, "sceneGlobals");
        Preconditions2.checkNotNullParameter(brightness, "brightness");
        Preconditions2.checkNotNullParameter(nodeContext, "nodeContext");
        Preconditions2.checkNotNullParameter(sceneLifecycleMonitor, "sceneLifecycleMonitor");
        Preconditions2.checkNotNullParameter(timeProvider, "timeProvider");
        Preconditions2.checkNotNullParameter(extension, "extension");
        Preconditions2.checkNotNullParameter(localeMessages, "localeMessages");
        // Assignments begin only after every check above has passed, so none of these fields is
        // ever written for a call that fails a check.
        this.properties = app;
        this.logger = logger;
        this.timeSource = timeSource;
        this.report = report;
        this.deviceSettings = deviceSettings;
        this.sceneRepository = sceneRepository;
        this.variableRepository = variableRepository;
        this.imageSizeRepository = imageSizeRepository;
        this.interactionState = interactionState;
        this.actionQueue = actionQueue;
        this.sceneStack = sceneStack;
        this.layoutMeasurement = layoutMeasurement;
        this.eagerFileCache = eagerFileCache;
        this.assets = assets;

        this.loading = loading;
        this.dataRequests = dataRequests;
        this.homeSceneTimeout = homeSceneTimeout;
        this.urlFactory = urlFactory;
        this.expressionParser = expressionParser;
        this.animator = animator;
        this.json = json;
        this.typeConverter = typeConverter;
        this.threads = threads;
        this.executor = executor;
        this.rootLayoutSpec = rootLayoutSpec;
        this.sceneGlobals = sceneGlobals;
        this.sceneTimer = sceneTimer;
        this.brightness = brightness;
        this.nodeContext = nodeContext;
        this.sceneLifecycleMonitor = sceneLifecycleMonitor;
        this.timeProvider = timeProvider;
        this.extension = extension;
    }
}
