/*
 * Does its startup work when constructed. It runs Bootstrap.initialize and then subscribes to the
 * shake monitor's pendingRequestsView, logging a debug line for every emitted shake. Nothing is
 * kept in fields, so all of its effects happen inside the constructor.
 */
package com.calreren.sdk.infra;

import bootstrap.Bootstrap;
import com.calreren.sdk.assets.JGOAndroidImageLoader;
import com.calreren.sdk.box.UrlBuilder;
import com.calreren.sdk.monitor.ServerVariableMonitor;
import com.calreren.sdk.monitor.JGOVariableMonitor;
import com.calreren.sdk.network.FenceRepository;
import com.calreren.sdk.network.FencesDownloader;
import com.calreren.sdk.network.JGOSceneDownloader;
import com.calreren.sdk.network.JGOStartupLauncher;
import com.calreren.sdk.persistent.GeofenceLoader;
import com.calreren.sdk.persistent.AppPersistentStore;
import com.calreren.sdk.property.AppConfig;
import com.calreren.sdk.property.JGOPropertyManager;
import com.calreren.sdk.report.EventReporter;
import com.calreren.sdk.ui.tasks.TaskExecutor;
import com.calreren.sdk.util.CoroutineUtils;

public final class InternalServices {

    public InternalServices(
            FenceRepository networkQueue,
            EventReporter report,
            AppPersistentStore settings,
            JGOPropertyManager propertyManager,
            GeofenceLoader persistentStorage,
            JGOVariableMonitor variableMonitor,
            FencesDownloader fencesDownloader,
            JGOSceneDownloader sceneDownloader,
            JGOLifecycle lifecycle,
            ServerVariableMonitor displaysSettings,
            JGOStartupLauncher boxDownloader,
            JGOAndroidImageLoader imageLoader,
            ShakeMonitor deviceTokenProvider,
            TaskExecutor executor,
            DeviceIdentity uuid,
            JGOLogger logger,
            Platform platform,
            AppConfig app,
            UrlBuilder urlFactory) {
        // Runs before the subscription, so initialization has returned before any shake emission
        // is handled.
        Bootstrap.initialize();

        // React to each value emitted by the shake monitor
        CoroutineUtils.subscribe(deviceTokenProvider.pendingRequestsView, shake -> logger.debug("JGOInternalAppSettings", () -> "shake without a shake box"));
    }
}
