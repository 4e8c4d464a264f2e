package com.calreren.sdk

import android.app.Application
import com.calreren.sdk.infra.AppContainer
import com.calreren.sdk.infra.Breadcrumb
import com.calreren.sdk.infra.ReportedError
import com.calreren.sdk.infra.LifecycleEvent
import com.calreren.sdk.infra.SdkBootstrap
import com.calreren.sdk.infra.SessionState
import com.calreren.sdk.property.AppConfig
import com.calreren.sdk.util.Cancellable
import com.calreren.sdk.util.Observer

/**
 * What JGOApplication.init builds: the session state, the app container (the SDK's singletons)
 * and the bootstrap the service locator hands out. The host's observers get the SDK's events.
 */
class JGOSDKDelegate(
    application: Application,
    appConfig: AppConfig,
    errorLogger: Observer<ReportedError>,
    breadcrumbLogger: Observer<Breadcrumb>,
    loginProvider: LoginProvider?,
    testMode: Boolean,
) {
    private val session = SessionState(application, errorLogger, breadcrumbLogger)

    val singletons = AppContainer(session, appConfig)

    init {
        SdkBootstrap.instance = SdkBootstrap(singletons, application, session, testMode)
        // The app has started: its listeners run (the saved scene stack is restored, fences fetched).
        singletons.lifecycleEvents.emit(LifecycleEvent.AppStarted.INSTANCE)
    }

    fun addObserver(observer: Observer<JGOSDKEvent>): Cancellable = singletons.actionHandler.listeners.subscribe(observer)
}
