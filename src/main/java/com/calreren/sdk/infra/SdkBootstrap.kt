package com.calreren.sdk.infra

import android.app.Application
import com.calreren.sdk.android.ActivityBinding
import com.calreren.sdk.android.AndroidPlatform
import com.calreren.sdk.android.LifecycleDispatcher
import com.calreren.sdk.android.ShakeSensor
import com.calreren.sdk.android.UsbAccessoryHandler
import com.calreren.sdk.android.notifications.NotificationChannels
import com.calreren.sdk.android.notifications.NotificationManager2
import com.calreren.sdk.android.ui.PermissionManager
import com.calreren.sdk.network.ImageBackend

/**
 * Holds the Android platform services built at startup. The shared instance is kept in [instance].
 */
internal class SdkBootstrap(
    val appConfig: AppContainer,
    app: Application,
    val session: SessionState,
    val isDebugHarness: Boolean,
) {

    /**
     * Properties and init blocks run top to bottom, so members used by later initializers must be
     * declared above them.
     */
    val activityInteractor: ActivityInteractor = session.activityInteractor

    init {
        appConfig.lifecycleEvents.onEvent { event ->
            handleAppLifecycleEvent(app, event)
        }
        // Schedules the repeating alarm (JGOAlarmReceiver) whenever the views stop: LifecycleDispatcher's kind 1.
        appConfig.lifecycleEvents.registerLifecycle(LifecycleDispatcher(app, 1))
    }

    val permissionUi: PermissionManager = PermissionManager(
        appConfig.permissionManager,
        appConfig.permissionPrompts,
        activityInteractor,
    )

    val network: AndroidPlatform = session.locationService

    /**
     * Null when USB support is off in the SDK config.
     */
    val usb: UsbAccessoryHandler? = if (appConfig.sdkConfig.supportUSB) {
        UsbAccessoryHandler(
            lifecycleEvents = appConfig.lifecycleEvents,
            activity = activityInteractor,
            sdkClient = appConfig.sdkClient,
            logger = appConfig.logger,
            spinnerQueue = appConfig.overlayQueue,
            deviceBoxInfo = appConfig.variableRepository,
            sdkGlobal = appConfig.sdkGlobal,
            jgoVariableRepository = appConfig.variableRepository,
            analyticsService = appConfig.eventReporter,
        )
    } else {
        null
    }

    val notificationChannels: NotificationChannels = session.notificationChannels
    val notificationManager = NotificationManager2(
        sdkClient = appConfig.sdkClient,
        sdkGlobal = appConfig.sdkGlobal,
        app = app,
        spinnerQueue = appConfig.overlayQueue,
        soundPlayer = SoundPlayerHolder(app),
        analyticsService = appConfig.eventReporter,
        dialogQueue = appConfig.dialogQueue,
        notificationChannels = notificationChannels,
        status = session.notificationStatus,
    )

    /**
     * Declared before the handler block below, which reads it when an exception arrives.
     */
    private val deviceInfo = ActivityBinding(activityInteractor, app)

    init {
        // Constructed for its side effects - it binds to the lifecycle.
        ShakeSensor(
            appConfig.lifecycleEvents,
            appConfig.shakeMonitor,
            app,
            appConfig.propertyManager,
        )
    }

    val imageBackend: ImageBackend = session.imageBackend

    init {
        // Wrap the existing default handler so it still gets called.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (deviceInfo.appIsBackgrounded != true) {
                handleUncaughtException(appConfig.logger, thread, error)
            }
            // The previous handler always runs afterwards, when one was installed.
            defaultHandler?.uncaughtException(thread, error)
        }
    }

    companion object {
        /**
         * The shared instance.
         */
        @JvmField
        internal var instance: SdkBootstrap? = null
    }
}
