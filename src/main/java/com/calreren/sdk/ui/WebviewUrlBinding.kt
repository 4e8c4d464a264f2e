/*
 * Resolves a webview box's include URL into a Destination and stores it on the view state. The URL
 * is made absolute and its query parameters are adjusted from stored settings. View-time tracking
 * on the box is then updated and a pending placefinder reset is consumed, before the final
 * Destination pairs the URL with the request method, form-encoded post data and headers. A null or
 * blank include URL sets the view to null.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.Destination
import com.calreren.sdk.box.WebviewBox
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.network.JGOHttp.Method
import com.calreren.sdk.persistent.AppPersistentStore
import com.calreren.sdk.persistent.BooleanValue
import com.calreren.sdk.persistent.JGOSettingKey
import com.calreren.sdk.ui.compose.ViewState
import kotlin.jvm.internal.m_2
import io.ktor.http.Parameters
import io.ktor.http.URLBuilder
import io.ktor.http.URLDecodeException
import io.ktor.http.URLParserException
import io.ktor.http.Url
import io.ktor.http.formUrlEncode
import io.ktor.http.takeFrom

internal object WebviewUrlBinding: (BindingTarget, WebviewBox) -> Unit {
    override fun invoke(bind: BindingTarget, linkedBox: WebviewBox) {
        // Trimming first means a whitespace-only URL counts as blank and skips all of the
        // resolution below.
        val destinationUrl = (linkedBox.includeUrl.value as String?)?.trim()?.takeIf { it.isNotBlank() }?.let { url ->
            val environment = linkedBox.params.scene.context
            var resolvedUrl = when {
                // data: URLs are used as given and skip base-URL joining and parameter rewriting.
                url.startsWith("data:") -> url
                else -> {
                    val urlString = when {
                        url.startsWith("http://") || url.startsWith("https://") -> {
                            url
                        }
                        else -> {
                            buildString {
                                append(environment.urlFactory.baseUrl())
                                if (!url.startsWith("/")) {
                                    append('/')
                                }
                                append(url)
                            }
                        }
                    }
                    try {
                        val parsedUrl = Url(urlString)
                        var locationUpdated = false
                        val adjustedParameters = Parameters.build {
                            // A location parameter is replaced by the stored coordinates when they
                            // are present and non-empty; for a property parameter, its first value
                            // is copied to the box and the parameter itself is kept.
                            parsedUrl.parameters.entries().forEach { (name, values) ->
                                val adjustedValues = when (name.lowercase()) {
                                    "location" -> {
                                        (environment.homeSceneTimeout.settings as AppPersistentStore)
                                            .loadLocation()
                                            ?.coordinates()
                                            ?.takeIf { it.isNotEmpty() }
                                            ?.let { newValue ->
                                                locationUpdated = true
                                                listOf(newValue)
                                            }
                                            ?: values
                                    }
                                    "property" -> {
                                        linkedBox.property = values.first()
                                        values
                                    }
                                    else -> values
                                }
                                appendAll(name, adjustedValues)
                            }
                        }
                        // The URL is rebuilt only when a location value was replaced; otherwise
                        // the original string is kept as written.
                        if (locationUpdated) {
                            URLBuilder(parsedUrl).apply {
                                parameters.clear()
                                parameters.appendAll(adjustedParameters)
                            }.toString()
                        } else {
                            urlString
                        }
                    } catch (exc: URLParserException) {
                        JGOLogger.reportError(environment.logger, exc)
                        urlString
                    } catch (exc: URLDecodeException) {
                        JGOLogger.reportError(environment.logger, exc)
                        urlString
                    }
                }
            }

            // track view time on exit
            val loadedUrl = linkedBox.currentUrl
            // Reloading the same URL does not report view time, but the start time below is still
            // restarted.
            if (!loadedUrl.isNullOrEmpty() && loadedUrl != resolvedUrl) {
                linkedBox.reportViewTime()
            }
            linkedBox.currentUrl = resolvedUrl
            linkedBox.viewStartTime = m_2.i1(environment.timeSource)

            // Patch in the "reset" URL parameter for placefinder pages while a return-timeout reset is pending
            with(environment.homeSceneTimeout) {
                if (resolvedUrl.contains("/placefinder")) {
                    val store = settings as AppPersistentStore
                    // Settings must be loaded before the pending flag is read.
                    store.ensureLoaded()
                    if (store.resetWebViewPending) {
                        // Clearing both the stored setting and the in-memory flag means only the
                        // first placefinder load after a reset receives reset=true.
                        synchronized(store) {
                            AppPersistentStore.writeSetting(
                                store.storage(),
                                JGOSettingKey.RETURN_TIMEOUT_RESET_WEBVIEW_ID,
                                BooleanValue(false),
                            )
                            store.resetWebViewPending = false
                        }
                        resolvedUrl = URLBuilder().apply {
                            takeFrom(resolvedUrl)
                            parameters.append("reset", "true")
                        }.buildString()
                    }
                }
            }
            // The returned URL may still hold spaces; they are encoded as %20 when the Destination
            // is built, and a missing or non-POST method yields GET.
            resolvedUrl
        }

        (bind as ViewState).view.value = destinationUrl?.takeIf { it.isNotBlank() }?.let { urlString ->
            Destination(
                urlString.replace(" ", "%20"),
                when {
                    (linkedBox.requestMethod.value as String?).equals("POST", ignoreCase = true) -> Method.POST
                    else -> Method.GET
                },
                (linkedBox.postData.value as Map<String, String?>).map { it.toPair() }.formUrlEncode(),
                linkedBox.requestHeaders.value as Map<*, *>,
            )
        }
    }
}
