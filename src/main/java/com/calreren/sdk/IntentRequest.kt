package com.calreren.sdk

import com.calreren.sdk.util.HexColor
import com.calreren.sdk.util.TimeSpan

/** What an action hands to the OS through IntentLauncher (AndroidIntentLauncher builds the intent). */
sealed interface IntentRequest

/** An SMS to recipient, with an optional body. */
data class TextMessageRequest(val recipient: String, val body: String?) : IntentRequest

/** The dialer with a number. */
data class DialRequest(val number: String) : IntentRequest

/** A mail to address, with an optional subject and body. */
data class MailtoRequest(val address: String, val subject: String?, val body: String?) : IntentRequest

/** A map at a query, a position or both, with an optional zoom level. */
data class MapRequest(val query: String?, val latitude: Double?, val longitude: Double?, val zoomLevel: Int?) : IntentRequest

/** A new calendar event. */
data class CalendarEventRequest(
    val title: String,
    val startTime: TimeSpan,
    val endTime: TimeSpan,
    val isAllDayEvent: Boolean,
    val hasAlarm: Boolean,
    val location: String?,
    val description: String?,
    val customUri: String?,
) : IntentRequest

/** A file to save in the downloads: a data:, file: or http(s) uri. */
data class DownloadFile(val uri: String, val filename: String) : IntentRequest

/**
 * A URL to open in another app, or in a browser tab styled with the toolbar colour when one is
 * given. dialog, external and title are the URL action's flags.
 */
data class ExternalAppRequest(
    val url: String,
    val toolbarColor: HexColor? = null,
    val iconColor: HexColor? = null,
    val backButtonText: String? = null,
    val dialog: Boolean? = null,
    val external: Boolean? = null,
    val title: String? = null,
) : IntentRequest {
    /** The same request, styling kept, for the fallback URL. */
    fun withFallback(fallbackUrl: String): ExternalAppRequest = withUrl(this, fallbackUrl)

    companion object {
        fun withUrl(request: ExternalAppRequest, url: String): ExternalAppRequest = request.copy(url = url)
    }
}

/** Requests that carry no data. */
enum class CoreIntentRequest : IntentRequest { APP_SETTINGS, IN_APP_REVIEW }
