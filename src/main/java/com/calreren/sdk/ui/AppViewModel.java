/*
 * Connects the app's shared state streams to a view. The constructor checks and stores its
 * dependencies and derives five streams: scene roots, loading state (the loading overlay's state
 * combined with the scene roots), tray open state, the tray's view model, and which boxes are
 * open. Nothing is collected until attach is called with a view state. attach feeds every stream
 * into that view through matching setter functions, clears web data on logout, and completes the
 * dialog queue's deferred with the view's dialog renderer.
 */
package com.calreren.sdk.ui;

import com.calreren.sdk.android.AppThreads;
import com.calreren.sdk.android.ui.JGODialogRenderer;
import com.calreren.sdk.android.ui.compose.AppViewState;
import com.calreren.sdk.box.PushInteractor;
import com.calreren.sdk.box.ScreenMetrics;
import com.calreren.sdk.infra.AppPermissions;
import com.calreren.sdk.infra.JGOLifecycle;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.infra.JGOSceneRoot;
import com.calreren.sdk.infra.LaunchUriHandler;
import com.calreren.sdk.infra.RuntimeContext;
import com.calreren.sdk.infra.Session;
import com.calreren.sdk.infra.ShakeMonitor;
import com.calreren.sdk.location.LocationHandler;
import com.calreren.sdk.util.SubscriptionManager;
import com.calreren.sdk.util.WorkerThreads;

public final class AppViewModel {
    public final JGOLogger logger;
    public final JGOLifecycle platform;
    public final ScreenMetrics rootLayout;
    public final JGOTray tray;
    public final DialogQueue dialogs;
    public final OpenBoxTracker brightness;
    public final RuntimeContext clock;
    public final PushInteractor pushInteractor;
    public final LocationHandler locationHandler;
    public final LaunchUriHandler keyValueStore;
    public final Session session;

    public final SubscriptionManager jobScope;
    public final kotlinx.coroutines.flow.Flow loadingState;
    public final kotlinx.coroutines.flow.StateFlow sceneFlow;
    public final kotlinx.coroutines.flow.v0_2 trayFlow;
    public final kotlinx.coroutines.flow.v0_2 trayState;

    public AppViewModel(
        JGOLogger logger,
        JGOLifecycle platform,
        ScreenMetrics rootLayoutSpec,
        JGOSceneRoot sceneRoot,
        JGOTray tray,
        DialogQueue dialogs,
        OverlayQueue loading,
        OpenBoxTracker brightness,
        RuntimeContext clock,
        WorkerThreads threads,
        PushInteractor pushInteractor,
        LocationHandler locationHandler,
        AppPermissions appPermissions,
        ShakeMonitor shakeMonitor,
        LaunchUriHandler keyValueStore,
        InteractionTimeTracker interactionTimeTracker,
        Session session
    ) {
        Preconditions2.checkNotNull(logger, "logger");
        Preconditions2.checkNotNull(rootLayoutSpec, "rootLayoutSpec");
        Preconditions2.checkNotNull(sceneRoot, "sceneRoot");
        Preconditions2.checkNotNull(tray, "tray");
        Preconditions2.checkNotNull(dialogs, "dialogs");
        Preconditions2.checkNotNull(loading, "loading");
        Preconditions2.checkNotNull(brightness, "brightness");
        Preconditions2.checkNotNull(threads, "threads");
        Preconditions2.checkNotNull(pushInteractor, "pushInteractor");
        Preconditions2.checkNotNull(locationHandler, "locationHandler");
        Preconditions2.checkNotNull(appPermissions, "appPermissions");
        Preconditions2.checkNotNull(session, "session");
        this.logger = logger;
        this.platform = platform;
        this.rootLayout = rootLayoutSpec;
        this.tray = tray;
        this.dialogs = dialogs;
        this.brightness = brightness;
        this.clock = clock;
        this.pushInteractor = pushInteractor;
        this.locationHandler = locationHandler;
        this.keyValueStore = keyValueStore;
        this.session = session;

        // threads must be an AppThreads instance, or this cast throws ClassCastException. jobScope
        // is built on that object's main dispatcher.
        jobScope = new SubscriptionManager(((AppThreads) threads).mainDispatcher);

        sceneFlow = sceneRoot.roots;
        // combine emits only after loading.state and sceneFlow have each emitted at least once.
        // After that it emits again whenever either changes, passing the latest pair to the
        // loading-state function.
        loadingState = kotlinx.coroutines.flow.FlowKt.combine(
                loading.state,
                sceneFlow,
                JGOAppViewModelLoadingStateKt.getJGOAppViewModelLoadingState()
        );

        trayFlow = tray.viewModelFlow;
        trayState = tray.isTrayOpenFlow;
    }

    /**
     * Call after construction with a view whose layout config is non-null. Each setter receives
     * only values emitted after its collection starts through jobScope.
     */
    public final void attach(AppViewState viewState) {
        jobScope.collect(LoadingIndicatorSetterKt.LoadingIndicatorSetter(viewState), loadingState);
        jobScope.collect(AppRootSetterKt.AppRootSetter(viewState), sceneFlow);
        jobScope.collect(TrayStateSetterKt.TrayStateSetter(viewState), trayState);
        jobScope.collect(TraySceneSetterKt.TraySceneSetter(viewState), trayFlow);
        jobScope.collect(ScreenBrightnessSetterKt.ScreenBrightnessSetter(viewState), brightness.hasOpenBoxes);
        jobScope.subscribe(session.logoutEventsView, LogoutWebDataClearerKt.LogoutWebDataClearer(viewState));
        JGODialogRenderer listener = viewState.layout.layoutConfig;
        // A null layout config throws here, after the collections above have already started, and
        // leaves the dialog deferred incomplete.
        Preconditions2.checkNotNull(listener, "listener");
        // CompletableDeferred.complete succeeds only the first time. On a repeated attach it
        // returns false, and the deferred keeps the first renderer.
        dialogs.job.complete(listener);
    }
}
