package com.calreren.sdk.infra

import android.net.Uri
import com.calreren.sdk.JGOSDKDelegate
import com.calreren.sdk.property.AppConfig
import com.calreren.sdk.property.JGOProperty
import com.calreren.sdk.property.PropertyCode
import com.calreren.sdk.util.Observer
import org.robolectric.RuntimeEnvironment

/**
 * The SDK as JGOApplication.init builds it (JGOSDKDelegate: session state, AppContainer, SdkBootstrap)
 * for property p1 with deep-link scheme "demo", recording what reaches the host's observers. close()
 * puts back the uncaught-exception handler that SdkBootstrap wrapped.
 */
class SdkFixture : AutoCloseable {
    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
    val errors = mutableListOf<ReportedError>()
    val crumbs = mutableListOf<Breadcrumb>()
    val container: AppContainer = JGOSDKDelegate(
        RuntimeEnvironment.getApplication(),
        AppConfig(JGOProperty(PropertyCode("p1")), Uri.parse("demo://home"), false),
        Observer { errors += it },
        Observer { crumbs += it },
        null,
        false,
    ).singletons

    override fun close() = Thread.setDefaultUncaughtExceptionHandler(previousHandler)
}
