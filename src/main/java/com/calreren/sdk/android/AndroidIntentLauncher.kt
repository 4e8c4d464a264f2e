/*
 * Turns each kind of IntentRequest into an Android action: SMS, dial, email, browser or Custom
 * Tab, calendar insert, map, app settings, in-app review, or a file download. launch() dispatches
 * on the request type, and most branches build an Intent and pass it to tryLaunch, which starts it
 * from appDelegate's current activity and reports success as a Boolean. Downloads go through
 * saveFile when the bytes are already in hand, and through DownloadManager otherwise. saveFile
 * then tells the user where the file went, with a notification from notificationManager or, if
 * notifications are off, a blocking dialog on the current activity. Everything that needs an
 * Activity reads appDelegate.activity at call time and fails when it is null.
 */
package com.calreren.sdk.android

import android.app.Application
import android.app.DownloadManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.CalendarContract
import android.provider.Settings
import android.webkit.MimeTypeMap
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import com.anggrayudi.storage.file.DocumentFileCompat
import com.anggrayudi.storage.file.PublicDirectory
import com.anggrayudi.storage.media.MediaFile
import com.anggrayudi.storage.media.MediaStoreCompat
import com.anggrayudi.storage.media.MediaType
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManagerFactory
import com.calreren.sdk.CalendarEventRequest
import com.calreren.sdk.CoreIntentRequest
import com.calreren.sdk.DialRequest
import com.calreren.sdk.DownloadFile
import com.calreren.sdk.ExternalAppRequest
import com.calreren.sdk.IntentLauncher
import com.calreren.sdk.IntentRequest
import com.calreren.sdk.MailtoRequest
import com.calreren.sdk.MapRequest
import com.calreren.sdk.R
import com.calreren.sdk.TextMessageRequest
import com.calreren.sdk.android.notifications.NotificationStore
import com.calreren.sdk.infra.ActivityInteractor
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.NotificationHelper
import com.calreren.sdk.util.ColorUtils
import com.calreren.sdk.util.DataUriParser
import com.calreren.sdk.util.luminance
import com.calreren.sdk.util.toQueryString
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URI
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Implements IntentLauncher on Android; appContext is used for system services and package
 * queries, while starting activities needs appDelegate.activity to be non-null at the moment of
 * the call.
 */
class AndroidIntentLauncher(
    val appDelegate: ActivityInteractor,
    val appContext: Application,
    val logger: JGOLogger,
    val notificationManager: NotificationStore
) : IntentLauncher {

    /**
     * Only ExternalAppRequest is actually checked, by asking the package manager whether any
     * activity resolves an ACTION_VIEW of its url; every other request type is reported as
     * openable.
     */
    override fun canOpen(request: IntentRequest): Boolean = request !is ExternalAppRequest ||
        Intent(Intent.ACTION_VIEW, Uri.parse(request.url)).resolveActivity(appContext.packageManager) != null

    /**
     * Each branch yields true when an activity was started or a file was saved; some paths throw
     * instead of returning false (filtered links with no allowed app, review without an activity,
     * failed saves).
     */
    override suspend fun launch(request: IntentRequest): Boolean = when (request) {
        is TextMessageRequest -> {
            // The recipient gains the smsto: scheme only when it lacks it, so "555" becomes
            // "smsto:555" and "smsto:555" is left as is.
            val uri = Uri.parse(
                if (request.recipient.startsWith("smsto:")) request.recipient
                else "smsto:${request.recipient}"
            )
            val intent = Intent(Intent.ACTION_SENDTO, uri)
            // A null or empty body leaves the extra out, so the messaging app starts with an empty
            // draft.
            if (!request.body.isNullOrEmpty()) {
                intent.putExtra("sms_body", request.body)
            }
            tryLaunch(intent)
        }
        is DialRequest -> {
            // Same prefix rule as SMS: "555" becomes "tel:555". ACTION_DIAL only fills the dialer
            // and does not place the call.
            val uri = Uri.parse(
                if (request.number.startsWith("tel:")) request.number
                else "tel:${request.number}"
            )
            tryLaunch(Intent(Intent.ACTION_DIAL, uri))

        }
        is MailtoRequest -> {
            var address = request.address
            val intent = Intent(Intent.ACTION_SENDTO)
            if (!address.startsWith("mailto:")) {
                address = "mailto:$address"
            }
            val queryParams = mutableListOf<Pair<String, String>>()
            if (!request.subject.isNullOrBlank()) {
                queryParams.add("subject" to request.subject)
            }
            if (!request.body.isNullOrBlank()) {
                queryParams.add("body" to request.body)
            }
            if (queryParams.isNotEmpty()) {
                address += "?" + queryParams.toList().toQueryString()
            }
            // Wrapping in a chooser lets the user pick a mail app each time instead of relying on
            // a default.
            val chooser = Intent.createChooser(
                intent.setData(Uri.parse(address)),
                "Send email"
            )
            tryLaunch(chooser)
        }
        is ExternalAppRequest -> {
            val url = request.url
            val scheme = request.toolbarColor
            // Without a toolbar color the url opens as a plain ACTION_VIEW; with one it opens as a
            // Custom Tab in the current activity.
            if (scheme == null) {
                var intent = Intent(Intent.ACTION_VIEW)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(url.toUri())

                // For these links, never resolve to the excluded package; pick another app instead.
                if (url.contains("partner-app.onelink.example")) {
                    val pm: PackageManager = appContext.packageManager
                    val simpleIntents = ArrayList<Intent>()
                    val simpleResolves = ArrayList<String>()
                    // Each matching activity outside the excluded package gets its own copy of the
                    // intent pinned to that package; simpleResolves holds the same package names
                    // in the same order for the membership test below.
                    pm.queryIntentActivities(intent, 0).forEach { info ->
                        val packageName = info.activityInfo.packageName
                        if (packageName != "com.example.partnerapp") {
                            val newIntent = Intent(intent)
                            newIntent.setPackage(packageName)
                            simpleIntents.add(newIntent)
                            simpleResolves.add(packageName)
                        }
                    }

                    // This throw is outside tryLaunch's catch, so it propagates out of launch
                    // rather than turning into false.
                    if (simpleIntents.isEmpty()) {
                        throw ActivityNotFoundException()
                    } else {
                        // With MATCH_DEFAULT_ONLY and no default set, Android resolves to its own
                        // resolver activity, whose package is not in the allowed list, so the
                        // chooser or single-app branch is taken.
                        val resolveInfo =
                            pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                        // In the chooser case removeAt(0) makes the first allowed intent the
                        // chooser's target and passes only the rest as initial intents, so no app
                        // is listed twice.
                        intent =
                            if (resolveInfo != null && simpleResolves.contains(resolveInfo.activityInfo.packageName)) {
                                // The default app for this url is one of the allowed apps, so use it directly.
                                Intent(intent).setPackage(resolveInfo.activityInfo.packageName)
                            } else if (simpleIntents.size == 1) {
                                // There is only one app that is able to open the url so don't bother
                                // showing a selection prompt to the user.
                                simpleIntents[0]
                            } else {
                                // No usable default app and several allowed apps resolve the url,
                                // so ask the user which one they'd like to use.
                                Intent.createChooser(simpleIntents.removeAt(0), "Open with...")
                                    .putExtra(
                                        Intent.EXTRA_INITIAL_INTENTS,
                                        simpleIntents.toTypedArray<Parcelable>()
                                    )
                            }
                    }
                }
                tryLaunch(intent)
            } else {
                // The Custom Tab branch needs a live activity; without one it returns false
                // without trying a plain browser.
                val activity = appDelegate.activity
                if (activity != null) {
                    val color = kotlin.jvm.internal.m_2.G1(scheme)
                    // A toolbar color whose luminance is above 0.5 counts as light, and the
                    // matching light or dark scheme color is used for the navigation bar below.
                    val perceivedLuminance =
                        if (luminance(color) > 0.5) ColorUtils.lightSchemeColor else ColorUtils.darkSchemeColor
                    val intent = Intent(Intent.ACTION_VIEW)
                    val colorScheme = if (luminance(color) > 0.5) {
                        CustomTabsIntent.COLOR_SCHEME_LIGHT
                    } else {
                        CustomTabsIntent.COLOR_SCHEME_DARK
                    }
                    if (colorScheme < 0 || colorScheme > CustomTabsIntent.COLOR_SCHEME_DARK) {
                        throw IllegalArgumentException("Invalid value for the colorScheme argument")
                    }
                    intent.putExtra(CustomTabsIntent.EXTRA_COLOR_SCHEME, colorScheme)
                    // OR-ing with 0xFF000000 forces full opacity, e.g. 0x00336699 becomes
                    // 0xFF336699, since the tab UI expects opaque colors.
                    val colorInt = color or -0x1000000
                    val toolbar = kotlin.jvm.internal.m_2.G1(perceivedLuminance) or -0x1000000
                    val extras = Bundle()
                    extras.putInt(
                        CustomTabsIntent.EXTRA_TOOLBAR_COLOR,
                        colorInt
                    )
                    extras.putInt(
                        CustomTabsIntent.EXTRA_NAVIGATION_BAR_COLOR,
                        toolbar
                    )
                    // disable title
                    intent.putExtra(
                        CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE,
                        CustomTabsIntent.NO_TITLE
                    )

                    // disable hiding of the url bar on scroll
                    intent.putExtra(
                        CustomTabsIntent.EXTRA_ENABLE_URLBAR_HIDING,
                        false
                    )

                    // disable share menu item
                    intent.putExtra(CustomTabsIntent.EXTRA_DEFAULT_SHARE_MENU_ITEM, false)

                    // The session extra is only added when absent, so an existing session value on
                    // the intent is never replaced.
                    if (!intent.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
                        val sessionBundle = Bundle()
                        a1.e_2.b(sessionBundle, CustomTabsIntent.EXTRA_SESSION, null)
                        intent.putExtras(sessionBundle)
                    }
                    // enable instant app support
                    intent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true)
                    intent.putExtras(Bundle())
                    // Toolbar and navigation bar colors are gathered in their own bundle and
                    // merged into the intent extras in a single step.
                    intent.putExtras(extras)
                    intent.putExtra(
                        CustomTabsIntent.EXTRA_SHARE_STATE,
                        CustomTabsIntent.SHARE_STATE_OFF
                    )
                    // The url is set after all extras, so the same Intent carries both the
                    // configuration and the target.
                    intent.data = Uri.parse(url)
                    try {
                        // Only a missing handler is caught and mapped to false; other exceptions
                        // from starting the activity propagate.
                        v0.l_2.startActivity(activity, intent, null)
                        true
                    } catch (e: ActivityNotFoundException) {
                        logger.info("JGOIntents", e) { "launch(): No activity found to handle custom tab" }
                        false
                    }
                } else {
                    false
                }
            }
        }
        is CalendarEventRequest -> {
            // Start and end are passed as epoch milliseconds from the request's millis fields; the
            // calendar app shows a prefilled form rather than saving directly.
            val intent = Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, request.title)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, request.startTime.millis)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, request.endTime.millis)
                .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, request.isAllDayEvent)
                .putExtra(CalendarContract.Events.HAS_ALARM, request.hasAlarm)

            // Optional fields are attached only when non-blank, so the calendar form does not show
            // empty strings.
            if (!request.location.isNullOrBlank()) {
                intent.putExtra(CalendarContract.Events.EVENT_LOCATION, request.location)
            }
            if (!request.customUri.isNullOrBlank()) {
                intent.putExtra(CalendarContract.Events.CUSTOM_APP_URI, request.customUri)
            }
            if (!request.description.isNullOrBlank()) {
                intent.putExtra(CalendarContract.Events.DESCRIPTION, request.description)
            }
            // The same intent object is reused for the retry, so all extras carry over and only
            // the action changes to ACTION_EDIT.
            if (tryLaunch(intent)) {
                true
            } else {
                // Retry with the edit action
                intent.setAction(Intent.ACTION_EDIT)
                tryLaunch(intent)
            }
        }
        is MapRequest -> {
            // Without a query the coordinates form the authority, with a missing coordinate
            // becoming 0: latitude null and longitude 2.5 gives "0,2.5".
            val mapUri = Uri.Builder().apply {
                scheme("geo")
                when {
                    request.query.isNullOrBlank() -> {
                        authority("${request.latitude ?: 0}" + "," + "${request.longitude ?: 0}")
                    }
                    else -> {
                        // With a query the authority is fixed at 0,0 and the search goes in q,
                        // e.g. latitude 1.5, longitude 2.5 and query "cafe" give q=1.5,2.5(cafe).
                        authority("0,0")
                        if (request.latitude != null && request.longitude != null) {
                            appendQueryParameter("q", "${request.latitude},${request.longitude}(${request.query})")
                        } else {
                            appendQueryParameter("q", "${request.query}")

                        }
                    }
                }

                // Zoom is appended in both branches whenever the request has one.
                if (request.zoomLevel != null) {
                    appendQueryParameter("z", "${request.zoomLevel}")
                }
            }.build()

            // If no app handles geo URIs, a Google Maps web search url is tried, which any browser
            // can open.
            if (tryLaunch(Intent(Intent.ACTION_VIEW, mapUri))) {
                true
            } else {
                // Fall back to a Google Maps web url
                val gMapUri = Uri.parse("https://www.google.com/maps/search/?api=1").buildUpon().apply {
                    // Coordinates take precedence over the query text in the web fallback; the
                    // query is used only when either coordinate is missing.
                    if (request.latitude != null && request.longitude != null) {
                        appendQueryParameter("query", "${request.latitude},${request.longitude}")
                    } else {
                        appendQueryParameter("query", "${request.query}")
                    }
                    if (request.zoomLevel != null) {
                        appendQueryParameter("zoom", "${request.zoomLevel}")
                    }
                }.build()
                tryLaunch(Intent(Intent.ACTION_VIEW, gMapUri))
            }
        }
        // Opens this app's own system details page, identified by a package: URI built from
        // appContext's package name.
        CoreIntentRequest.APP_SETTINGS -> {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", appContext.packageName, null)
            tryLaunch(intent)
        }
        CoreIntentRequest.IN_APP_REVIEW -> inAppReview()
        is DownloadFile -> {
            // Three paths: a data URI is decoded and saved directly, a file: URI is read from disk
            // and saved, and anything else is queued with DownloadManager.
            val uri = request.uri
            val data = DataUriParser.parse(uri)
            if (data != null) {
                saveFile(data.bytes, data.mimeType, request.filename)
            } else {
                when {
                    uri.startsWith("file:") -> {
                        // The whole file is read into memory; its mime type comes from the
                        // lowercased extension of the path, with application/octet-stream when the
                        // extension is missing or unknown.
                        val tmp = File(URI(uri).path)
                        val bytes = tmp.readBytes()
                        val mimetype = MimeTypeMap.getFileExtensionFromUrl(tmp.path)
                            ?.let {
                                MimeTypeMap.getSingleton()
                                    .getMimeTypeFromExtension(it.lowercase())
                            }
                            ?: "application/octet-stream"
                        saveFile(bytes, mimetype, request.filename)
                    }
                    else -> {
                        // The system downloads the url into public Downloads under the given
                        // filename and shows a notification on completion; the branch returns true
                        // once queued, without waiting for the download.
                        val downloadRequest = DownloadManager.Request(uri.toUri()).apply {
                            setDestinationInExternalPublicDir(
                                Environment.DIRECTORY_DOWNLOADS,
                                request.filename
                            )
                            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        }
                        val downloadManager =
                            appContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                        logger.debug("JGOIntents", null) { "startDownload(): $uri -> ${request.filename}" }
                        downloadManager.enqueue(downloadRequest)
                        true
                    }
                }
            }
        }
    }

    /**
     * @see ReviewManager
     * @see CoreIntentRequest.IN_APP_REVIEW
     */
    suspend fun inAppReview(): Boolean {
        // The review info is requested before the activity check, so a missing activity fails only
        // after that request has completed.
        val reviewManager = ReviewManagerFactory.create(appContext)
        val request = reviewManager.requestReview()
        val activity = appDelegate.activity ?: throw IOException("inAppReview(): Launch failed, no main activity")
        logger.info("JGOIntents", null) { "inAppReview(): Launching review flow" }
        reviewManager.launchReview(activity, request)
        // True means only that the review flow was launched; the review API does not report
        // whether the user actually left a review.
        return true
    }

    /**
     * Saves [bytes] to the public Downloads folder as [filename], adding a counter to the name
     * if a file with that name already exists.
     */
    suspend fun saveFile(
        bytes: ByteArray,
        mimeType: String?,
        filename: String
    ): Boolean {
        var actualFilename = filename
        // Check for existing files, and de-dupe
        val context = appContext
        // The loop probes names until one is free: "report.pdf" tries "report-1.pdf", then
        // "report-2.pdf". Each candidate is rebuilt from the original filename, so suffixes never
        // stack.
        var count = 1
        // This uses the first dot, so "a.tar.gz" becomes "a-1.tar.gz"; a name without a dot gets
        // the counter at the end, as in "notes-1".
        val dotIdx = actualFilename.indexOf(".")
        while (true) {
            // Before Android Q the Downloads directory is checked as a real file; from Q on,
            // MediaStore Downloads is queried for a row with the same display name.
            val existing: MediaFile? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val file = File(PublicDirectory.DOWNLOADS.file, actualFilename)
                if (file.isFile && file.canRead()) MediaFile(context, file) else null
            } else {
                val readUri = MediaType.DOWNLOADS.readUri
                if (readUri != null) {
                    context.contentResolver.query(
                        readUri,
                        arrayOf("_id"),
                        "_display_name = ?",
                        arrayOf(actualFilename),
                        null
                    )?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            kotlin.jvm.internal.q_2.v0(cursor, "_id")
                                ?.let { MediaStoreCompat.b(context, MediaType.DOWNLOADS, it) }
                        } else {
                            null
                        }
                    }
                } else {
                    null
                }
            }
            if (existing == null) {
                break
            }
            if (dotIdx >= 0) {
                actualFilename =
                    filename.substring(0, dotIdx) + "-" + count + filename.substring(dotIdx)
            } else {
                actualFilename = "$filename-$count"
            }
            count++
        }


        // A mime type containing "*" is stored as null instead, since a wildcard does not name a
        // concrete type for the new file.
        val media = com.anggrayudi.storage.media.a_2(0, actualFilename, "").apply {
            c = if (mimeType != null && mimeType.contains("*")) null else mimeType
        }

        // SDK above P means Android Q or later, the versions where MediaStore Downloads can create
        // the file.
        val useMediaStore = Build.VERSION.SDK_INT > Build.VERSION_CODES.P

        val dir = DocumentFileCompat.fromPublicFolder(
            context,
            PublicDirectory.DOWNLOADS,
            requiresWriteAccess = true
        )

        // MediaStore is used only as a fallback when the public Downloads folder cannot be opened
        // for writing, and only on Q or later.
        val mediaFile = if (dir == null && useMediaStore) MediaStoreCompat.a(context, media) else null
        val documentFile = dir?.let { org.bouncycastle.tls.q_2.U(it, context, media.a, media.b()) }

        // Failure to create the file is reported by throwing, not by returning false.
        if (mediaFile == null && documentFile == null) {
            throw IOException("Could not create file $actualFilename")
        }
        // The document file is preferred; each path falls back to null on IOException, which
        // becomes the "Could not open output stream" exception below.
        val ostream: OutputStream? = when {
            documentFile != null -> {
                val uri = documentFile.uri
                try {
                    if (coil.util.c_2.I(uri)) {
                        uri.path?.let { FileOutputStream(File(it), false) }
                    } else {
                        context.contentResolver.openOutputStream(uri, "w")
                    }
                } catch (e: IOException) {
                    null
                }
            }
            mediaFile != null -> {
                try {
                    val rawFile = mediaFile.toRawFile()
                    if (rawFile != null) {
                        FileOutputStream(rawFile, false)
                    } else {
                        context.contentResolver.openOutputStream(mediaFile.uri, "w")
                    }
                } catch (e: IOException) {
                    null
                }
            }
            else -> null
        }
        // use closes the stream after writing even if write throws; the elvis applies only when no
        // stream was opened.
        ostream?.use { it.write(bytes) }
            ?: throw IOException("Could not open output stream $actualFilename")

        // With notifications disabled the user is told through a dialog instead, and saveFile does
        // not return until it is dismissed. With no activity, nothing is shown at all.
        if (!NotificationHelper.areNotificationsEnabled(context)) {
            val activity = appDelegate.activity
            if (activity != null) {
                // The continuation resumes only from the dismiss listener; both buttons dismiss
                // the dialog, so either one ends the wait.
                suspendCoroutine { continuation ->
                    MaterialAlertDialogBuilder(activity)
                        .setTitle("File saved")
                        .setMessage(actualFilename)
                        .setOnDismissListener { continuation.resume(Unit) }
                        .setNeutralButton("OK", null)
                        .setPositiveButton("View Downloads") { _, _ ->
                            val intent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
                            activity.startActivity(intent)
                        }
                        .create()
                        .show()
                }
            }
        } else {
            // The shared counter is advanced on each save, and the same id serves as the
            // PendingIntent request code and the notification id, so separate saves do not replace
            // each other's notification or intent.
            val notificationId = notificationManager.nextNotificationId++
            val tag = "save:$actualFilename"
            val builder = NotificationCompat.Builder(context, "CalrerenChannelId")
                .setAutoCancel(true)
                .setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        notificationId,
                        Intent(DownloadManager.ACTION_VIEW_DOWNLOADS),
                        PendingIntentFlags.IMMUTABLE_FLAG,
                    )
                )
                .setContentText("File saved.")
                .setContentTitle(actualFilename)
                .setSmallIcon(R.drawable.jgo_ic_notification)

            val notification = builder.build()
            notificationManager.notify(tag, notificationId, notification)
        }

        // Every failure above throws, so reaching here means the bytes were written.
        return true
    }

    /**
     * Try to launch the given [intent], returning true if successful.
     */
    fun tryLaunch(intent: Intent): Boolean {
        // A null activity returns false from inside the try; only ActivityNotFoundException is
        // caught, so other exceptions from startActivity reach the caller.
        return try {
            JGOLogger.verbose(logger, "JGOIntents") { "tryLaunch(): $intent" }
            appDelegate.activity?.startActivity(intent) ?: return false
            true
        } catch (e: ActivityNotFoundException) {
            logger.info("JGOIntents", e) { "tryLaunch(): No activity found to handle intent" }
            false
        }
    }

    companion object
}
