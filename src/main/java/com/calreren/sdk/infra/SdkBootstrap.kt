/*
 * Builds and holds the SDK's Android platform services from an AppContainer and a SessionState,
 * wiring several of them to the shared lifecycle events as it goes. Properties and init blocks run
 * top to bottom, so each service only uses ones declared above it, such as activityInteractor
 * before the permission, USB and device-info services. Some objects exist only for their side
 * effects: a lifecycle logger, the alarm dispatcher, the shake sensor and a process-wide
 * uncaught-exception handler. That handler reports crashes and then defers to whatever handler was
 * installed before.
 */
package com.calreren.sdk.infra

import android.app.Application
import com.calreren.sdk.android.ActivityBinding
import com.calreren.sdk.android.AndroidPlatform
import com.calreren.sdk.android.LifecycleDispatcher
import com.calreren.sdk.android.ShakeSensor
import com.calreren.sdk.android.JGOUsbAccessoryHandler
import com.calreren.sdk.android.notifications.NotificationChannels
import com.calreren.sdk.android.notifications.NotificationManager2
import com.calreren.sdk.android.ui.PermissionManager
import com.calreren.sdk.network.ImageBackend
import com.calreren.sdk.report.EventReporter
import com.calreren.sdk.report.JGOReportEventType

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
     * Declared before the properties and blocks that read it; if it were declared lower, those
     * constructors would receive an uninitialised null.
     */
    @JvmField val activityInteractor: ActivityInteractor = session.activityInteractor

    init {
        appConfig.lifecycleEvents.onEvent { event ->
            handleAppLifecycleEvent(app, event)
        }
        // Schedules the repeating alarm (JGOAlarmReceiver) whenever the views stop: LifecycleDispatcher's kind 1.
        appConfig.lifecycleEvents.registerLifecycle(LifecycleDispatcher(app, 1))
    }

    /** What JGOAlarmReceiver runs when that alarm fires. */
    @JvmField val alarmHandler = AlarmHandler(appConfig.logger)

    @JvmField val permissionUi: PermissionManager = PermissionManager(
        appConfig.permissionManager,
        appConfig.permissionPrompts,
        activityInteractor,
        appConfig.lifecycleEvents,
    )

    @JvmField val network: AndroidPlatform = session.locationService

    /**
     * Null unless the app config enables USB support, so every user of usb must handle the absent
     * case.
     */
    @JvmField val usb: JGOUsbAccessoryHandler? = if (appConfig.appConfig.supportUSB) {
        JGOUsbAccessoryHandler(
            lifecycleEvents = appConfig.lifecycleEvents,
            appDelegate = activityInteractor,
            propertyManager = appConfig.propertyManager,
            logger = appConfig.logger,
            appInteractionState = appConfig.interactionState,
            environment = appConfig.variableRepository,
            session = appConfig.appVariableProvider,
            variableRepository = appConfig.variableRepository,
            report = appConfig.eventReporter,
        )
    } else {
        null
    }

    /**
     * Initialised before notificationManager, which receives it as its channel source.
     */
    val notificationChannels: NotificationChannels = session.notificationHandler
    @JvmField val notificationManager = NotificationManager2(
        sdkClient = appConfig.propertyManager,
        sdkGlobal = appConfig.appVariableProvider,
        app = app,
        spinnerQueue = appConfig.overlayQueue,
        soundPlayer = SoundPlayerHolder(app),
        analyticsService = appConfig.eventReporter,
        dialogQueue = appConfig.dialogQueue,
        notificationChannels = notificationChannels,
        store = session.notificationStore,
    )

    /**
     * Its appIsBackgrounded flag later decides whether an uncaught exception is reported.
     */
    @JvmField val deviceInfo = ActivityBinding(activityInteractor, app)

    init {
        // Constructed for its side effects - it binds to the lifecycle.
        ShakeSensor(
            appConfig.lifecycleEvents,
            appConfig.shakeMonitor,
            app,
            appConfig.propertyManager,
        )
    }

    @JvmField val imageBackend: ImageBackend = session.imageBackend

    init {
        // Wrap the existing default handler so it still gets called.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The previous handler is captured first and always called last, so reporting adds to the
        // platform's crash behaviour rather than replacing it. If no handler was set before, only
        // the reporting happens.
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (deviceInfo.appIsBackgrounded != true) {
                handleUncaughtException(appConfig.logger, appConfig.eventReporter, thread, error)
            }
            defaultHandler?.uncaughtException(thread, error)
        }
    }

    /** Logs each lifecycle event of the app under the SDK call it stands for. */
    private fun handleAppLifecycleEvent(@Suppress("UNUSED_PARAMETER") app: Application, event: LifecycleEvent) {
        // Each message is a lambda handed to verbose without being evaluated here. Any event type
        // not listed falls to ResumeContentMessage.
        val message: () -> String = when (event) {
            is LifecycleEvent.AppStarted -> AppCreatedMessage
            is LifecycleEvent.ClearAppData -> ClearAppDataMessage
            is LifecycleEvent.AllViewsStopped -> AllViewsStoppedMessage
            is LifecycleEvent.Created -> ViewCreatedMessage
            is LifecycleEvent.Started -> ViewStartedMessage
            is LifecycleEvent.Resumed -> ViewResumedMessage
            is LifecycleEvent.Paused -> ViewPausedMessage
            is LifecycleEvent.Stopped -> ViewStoppedMessage
            is LifecycleEvent.Destroyed -> ViewDestroyedMessage
            else -> ResumeContentMessage
        }
        appConfig.logger.verbose("JGOSDK", message)
    }

    /**
     * instance starts null and is never assigned inside this class.
     */
    companion object {
        /**
         * The shared instance.
         */
        @JvmField
        internal var instance: SdkBootstrap? = null
    }
}

/**
 * An uncaught exception is reported as fatal, then as the app's stop and its crash (with the stack
 * trace), before the previous handler ends the process.
 */
private fun handleUncaughtException(logger: JGOLogger, reporter: EventReporter, @Suppress("UNUSED_PARAMETER") thread: Thread, error: Throwable) {
    // Logged first at FATAL severity, so the error is recorded before either report event is sent.
    logger.report(`JGOLogger$ReportedError$Severity`.FATAL, error)
    // If the error has no message, string concatenation inserts the text "null".
    reporter.reportEvent(JGOReportEventType.APP_STOP, "exit application (crash) > " + error.message)
    reporter.reportEvent(JGOReportEventType.APP_CRASH, error.stackTraceToString())
}
