package com.calreren.sdk.infra;

import bootstrap.Bootstrap;
import com.calreren.sdk.assets.ImageLoader;
import com.calreren.sdk.box.UrlFactory;
import com.calreren.sdk.monitor.ContentMonitor;
import com.calreren.sdk.monitor.VariableMonitor;
import com.calreren.sdk.network.FenceRepository;
import com.calreren.sdk.network.FencesDownloader;
import com.calreren.sdk.network.SceneDownloader;
import com.calreren.sdk.network.StartupLauncher;
import com.calreren.sdk.persistent.GeofenceLoader;
import com.calreren.sdk.persistent.SettingsStore;
import com.calreren.sdk.property.AppConfig;
import com.calreren.sdk.property.JGOPropertyManager;
import com.calreren.sdk.report.EventReporter;
import com.calreren.sdk.ui.tasks.TaskExecutor;
import com.calreren.sdk.util.CoroutineUtils;

public final class InternalServices {

    public InternalServices(
            FenceRepository networkQueue,
            EventReporter report,
            SettingsStore settings,
            JGOPropertyManager propertyManager,
            GeofenceLoader persistentStorage,
            VariableMonitor variableMonitor,
            FencesDownloader fencesDownloader,
            SceneDownloader sceneDownloader,
            AppLifecycle lifecycle,
            ContentMonitor displaysSettings,
            StartupLauncher boxDownloader,
            ImageLoader imageLoader,
            ShakeMonitor deviceTokenProvider,
            TaskExecutor executor,
            DeviceIdentity uuid,
            Logger logger,
            Platform platform,
            AppConfig app,
            UrlFactory urlFactory) {
        // Bootstrap runs before the observer is registered, so it has finished before any emitted
        // value is handled.
        Bootstrap.initialize();

        // React to each value emitted by the shake monitor
        CoroutineUtils.observe(deviceTokenProvider.shakeFlow, new JGOInternalAppSettings$1(this));
    }
}
