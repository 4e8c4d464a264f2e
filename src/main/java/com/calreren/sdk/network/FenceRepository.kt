package com.calreren.sdk.network

import com.calreren.sdk.box.UrlBuilder
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.LifecycleEvents
import com.calreren.sdk.infra.PlatformInfoImpl
import com.calreren.sdk.parsers.JsonParser
import com.calreren.sdk.persistent.AppPersistentStore
import com.calreren.sdk.property.AppConfig
import com.calreren.sdk.report.EventReporter
import com.calreren.sdk.ui.DialogQueue

/**
 * The server API as the app container builds it: JGONetworkQueue's requests, with the answers'
 * x-calreren-* headers handled by CalrerenResponseHeaders and a 403 or 503 by
 * CalrerenErrorHandler, which reach the navigation, the session, the dialogs and the reporter.
 */
class FenceRepository(
    val app: AppConfig,
    logger: JGOLogger,
    httpClient: HttpClient,
    lifecycleEvents: LifecycleEvents,
    store: AppPersistentStore,
    val settings: AppPersistentStore,
    val dialogQueue: DialogQueue,
    val reporter: EventReporter,
    urlBuilder: UrlBuilder,
    jsonParser: JsonParser,
    val platform: PlatformInfoImpl,
    val logoutAction: NavigationHandler,
    private val sessionManager: SessionManager,
) : JGONetworkQueue(httpClient, store, urlBuilder, jsonParser, logger) {

    /** The server asked for a session reset under [resetId]. */
    fun sessionReset(resetId: String) = sessionManager.reset(resetId)

    override fun onResponseHeaders(headers: Map<String, String>) = CalrerenResponseHeaders(this)(headers)

    override suspend fun onError(url: String, error: JGONetworkError) = CalrerenErrorHandler(this, url).handle(error)
}
