package com.calreren.sdk.ui

import com.calreren.sdk.box.JGOWebviewBox
import com.calreren.sdk.box.JGOWebviewBox.Destination.Method
import com.calreren.sdk.persistent.AppPersistentStore
import com.calreren.sdk.persistent.BooleanValue
import com.calreren.sdk.persistent.JGOSettingKey
import com.calreren.sdk.ui.compose.ViewState
import io.ktor.http.Parameters
import io.ktor.http.URLBuilder
import io.ktor.http.URLDecodeException
import io.ktor.http.URLParserException
import io.ktor.http.Url
import io.ktor.http.formUrlEncode
import io.ktor.http.takeFrom

internal object WebviewUrlBinding: (BindingHost, JGOWebviewBox) -> Unit {
    override fun invoke(bind: BindingHost, linkedBox: JGOWebviewBox) {
        // A null or blank include URL yields a null destination, which clears the destination
        // state.
        val destinationUrl = linkedBox.includeUrl.value?.trim()?.takeIf { it.isNotBlank() }?.let { url ->
            val environment = linkedBox.node.scene.environment
            var resolvedUrl = when {
                // data: URLs skip both the base-URL prefix and the parameter rewriting below.
                url.startsWith("data:") -> url
                else -> {
                    val urlString = when {
                        url.startsWith("http://") || url.startsWith("https://") -> {
                            url
                        }
                        else -> {
                            // Relative paths join the configured base URL with a slash added only
                            // when the path lacks one; "page" and "/page" both become base +
                            // "/page".
                            buildString {
                                append(environment.config.baseUrl())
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
                            // Parameter order is kept; a "location" parameter (any case) takes the
                            // last known coordinates when they exist and are non-empty, otherwise
                            // its own values.
                            parsedUrl.parameters.entries().forEach { (name, values) ->
                                val adjustedValues = when (name.lowercase()) {
                                    "location" -> {
                                        (environment.persistentStore as AppPersistentStore)
                                            .lastLocation()
                                            ?.coordinates()
                                            ?.takeIf { it.isNotEmpty() }
                                            ?.let { newValue ->
                                                locationUpdated = true
                                                listOf(newValue)
                                            }
                                            ?: values
                                    }
                                    "property" -> {
                                        // Records the first "property" value on the box as a side
                                        // effect; the URL keeps it unchanged.
                                        linkedBox.property = values.first()
                                        values
                                    }
                                    else -> values
                                }
                                appendAll(name, adjustedValues)
                            }
                        }
                        // The URL is rebuilt only when a location was substituted; otherwise the
                        // original string passes through untouched.
                        if (locationUpdated) {
                            URLBuilder(parsedUrl).apply {
                                parameters.clear()
                                parameters.appendAll(adjustedParameters)
                            }.toString()
                        } else {
                            urlString
                        }
                    } catch (exc: URLParserException) {
                        environment.logger.reportError(exc)
                        urlString
                    } catch (exc: URLDecodeException) {
                        environment.logger.reportError(exc)
                        urlString
                    }
                }
            }

            // track view time on exit
            val loadedUrl = linkedBox.loadedUrl
            // View time is reported only when a different, non-empty URL was loaded before, but
            // the start time below is reset on every run.
            if (!loadedUrl.isNullOrEmpty() && loadedUrl != resolvedUrl) {
                linkedBox.reportViewTime()
            }
            linkedBox.loadedUrl = resolvedUrl
            linkedBox.viewStartTime = environment.clock.currentTime()

            // Patch in the "reset" URL parameter for placefinder pages while a return-timeout reset is pending
            with(environment.returnTimeoutGuard) {
                if (resolvedUrl.contains("/placefinder")) {
                    val store = settings as AppPersistentStore
                    store.load()
                    if (store.resetPending) {
                        // The persisted setting and the in-memory flag are cleared together under
                        // the store's lock, so the reset is applied once.
                        synchronized(store) {
                            AppPersistentStore.putSetting(
                                store.settingsWriter(),
                                JGOSettingKey.RETURN_TIMEOUT_RESET_WEBVIEW_ID,
                                BooleanValue(false),
                            )
                            store.resetPending = false
                        }
                        // Appended after loadedUrl was recorded, so view tracking compares URLs
                        // without "reset=true".
                        resolvedUrl = URLBuilder().apply {
                            takeFrom(resolvedUrl)
                            parameters.append("reset", "true")
                        }.buildString()
                    }
                }
            }
            resolvedUrl
        }

        (bind as ViewState).destinationState.value = destinationUrl?.takeIf { it.isNotBlank() }?.let { urlString ->
            JGOWebviewBox.Destination(
                url = urlString.replace(" ", "%20"),
                method = when {
                    // Only "POST" in any case selects POST; every other value, including null,
                    // sends GET.
                    linkedBox.requestMethod.value.equals("POST", ignoreCase = true) -> Method.POST
                    else -> Method.GET
                },
                postBody = linkedBox.postData.value.map { it.toPair() }.formUrlEncode(),
                headers = linkedBox.requestHeaders.value,
            )
        }
    }
}
