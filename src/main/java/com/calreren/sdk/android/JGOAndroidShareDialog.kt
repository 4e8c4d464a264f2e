/*
 * Runs the share flow. share() either sends a bare content URL to the system chooser, or suspends
 * on a Material dialog listing shareActions. After a pick, it runs that option's action and maps
 * the choice to a JGOShareDestination. shareActions is built once per instance, and the Facebook
 * entry is included only when the extension supplies an action. doShareEmail builds an ACTION_SEND
 * intent with HTML text. It can attach an image, which downloadAndCacheImageForSharing saves under
 * cacheDir/share and exposes through FileProvider.
 */
package com.calreren.sdk.android

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import androidx.appcompat.app.n_2
import androidx.core.content.FileProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calreren.sdk.android.ui.JGOMainActivity
import com.calreren.sdk.infra.JGOAndroidExtensions
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.`JGOLogger$ReportedError$Severity`
import com.calreren.sdk.infra.ServiceLocator
import com.calreren.sdk.network.JGONetworkError
import com.calreren.sdk.ui.JGOShareDestination
import com.calreren.sdk.ui.ShareData
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.net.URLConnection
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext

/**
 * Pairs a share choice with the suspend action run when that choice is picked. DialogClickHandler
 * looks up the tapped row in shareActions to get one of these back.
 */
data class ShareOption(
    val choice: JGOSocialShareChoice,
    val action: suspend (data: ShareData) -> Unit,
) {
    /** The share list shows the choice's own text, e.g. "SMS Text Message". */
    override fun toString() = choice.toString()
}

internal class JGOAndroidShareDialog(
    val activity: JGOMainActivity,
    val logger: JGOLogger,
    extension: JGOAndroidExtensions,
) {
    /**
     * Because the list is built from a map, each choice appears at most once. Sorting by the
     * choice's natural order fixes the row order, and the adapter in share() is given this same
     * list so row indexes line up.
     */
    val shareActions: List<ShareOption> =
        buildMap<JGOSocialShareChoice, suspend (ShareData) -> Unit> {
            extension.shareAction?.let { put(JGOSocialShareChoice.FACEBOOK, it as suspend (ShareData) -> Unit) }
            put(JGOSocialShareChoice.TWITTER, ShareTwitterAction(this@JGOAndroidShareDialog))
            put(JGOSocialShareChoice.EMAIL, DoShareEmailAction(this@JGOAndroidShareDialog))
            put(JGOSocialShareChoice.SMS, DoShareSmsAction(this@JGOAndroidShareDialog))
        }.map {
            ShareOption(
                choice = it.key,
                action = it.value,
            )
        }.sortedBy { it.choice }

    /**
     * Tries the message/rfc822 type first and falls back to text/plain when no activity resolves
     * it. The subject is set only for a non-empty title.
     */
    suspend fun doShareEmail(data: ShareData) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "message/rfc822"

        if (intent.resolveActivity(activity.packageManager) == null) {
            // device has no apps to receive messages
            intent.type = "text/plain"
        }
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("text/plain", "text/html"))
        val title = data.title
        if (!title.isNullOrEmpty()) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title)
        }

        // Newlines become <p> tags, so "a\nb" gives the body "a<p>b", and a null description gives
        // an empty body. The page goes into EXTRA_HTML_TEXT, and d_2.i's result into EXTRA_TEXT.
        val body = (data.description ?: "").replace("\n", "<p>")
        val msgHtml = String.format("<!DOCTYPE html><html><body>%s</body></html>", body)
        intent.putExtra(
            Intent.EXTRA_TEXT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                com.google.android.exoplayer2.mediacodec.d_2.i(msgHtml)
            } else {
                com.google.android.exoplayer2.mediacodec.d_2.i(msgHtml)
            },
        )
        intent.putExtra(Intent.EXTRA_HTML_TEXT, msgHtml)

        // Downloading and writing the image run on the IO dispatcher. The intent starts only after
        // that finishes, and a null URI means no attachment is added.
        val contentUri = withContext(ServiceLocator.getState().appThreads.ioDispatcher) {
            downloadAndCacheImageForSharing(data.imageUrl)
        }

        if (contentUri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, contentUri)
            // allow the receiving app to read it
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity.startActivity(intent)
    }

    /**
     * Returns null for a null or blank URL, a JGONetworkError while downloading, or an IOException
     * while writing. Any other throwable is reported as ERROR and also gives null. The MIME type
     * is sniffed from the downloaded bytes and sets the extension, so image/png gives "image.png"
     * and an unrecognised type gives just "image".
     */
    suspend fun downloadAndCacheImageForSharing(imageUrl: String?): Uri? {
        if (imageUrl.isNullOrBlank()) return null
        val imageBytes = try {
            ServiceLocator.getState().httpClient.download(
                imageUrl,
                listOf(
                    io.ktor.http.ContentType.Image.Any,
                    io.ktor.http.ContentType.Application.OctetStream,
                ),
            )
        } catch (e: JGONetworkError) {
            return null
        }

        val mimeType = ByteArrayInputStream(imageBytes).use { stream -> URLConnection.guessContentTypeFromStream(stream) }

        val extension = mimeType?.let {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(it)
        }
        val fileName = if (extension != null) {
            "image.$extension"
        } else {
            "image"
        }
        // Every share writes into the same subdirectory, so a later share replaces an earlier file
        // with the same name.
        val file = File(File(activity.cacheDir, "share"), fileName)

        // noinspection CatchGeneralException CatchMayIgnoreException CatchGeneralException
        return try {
            // mkdirs on the file path creates the parent directories plus a directory named like
            // the file. delete then removes that empty directory, or any older file with that
            // name, so the write below can create a fresh file.
            file.mkdirs()
            file.delete()
            file.outputStream().use { fos ->
                fos.write(imageBytes)
            }

            // The authority must match a FileProvider declared for this app whose paths cover
            // cacheDir/share. Otherwise getUriForFile throws, and the catch-all returns null.
            FileProvider.getUriForFile(
                activity,
                activity.packageName + ".joingofileprovider",
                file,
            )
        } catch (e: IOException) {
            null
        } catch (e: Throwable) {
            ServiceLocator.getState().logger.report(
                `JGOLogger$ReportedError$Severity`.ERROR,
                e,
            )
            null
        }
    }

    /**
     * Returns UNKNOWN after the chooser path, null when the dialog is dismissed without a choice,
     * and otherwise the destination mapped from the picked choice once its action has finished.
     */
    suspend fun share(data: ShareData): JGOShareDestination? {
        val contentUrlToShare = if (
            // if we have no other data besides a url just launch the intent directly
            listOf(data.title, data.description, data.twitter, data.imageUrl).all { it.isNullOrBlank() }
        ) {
            data.contentUrl
        } else {
            null
        }
        // Data with only contentUrl set goes to the chooser, while adding a title sends it to the
        // dialog. If contentUrl is also empty, this value is null and the dialog is shown.
        if (contentUrlToShare != null) {
            logger.debug("l0", null) { "Sharing to chooser" }
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, contentUrlToShare)
            intent.type = "text/plain"
            activity.startActivity(Intent.createChooser(intent, "Share"))
            return JGOShareDestination.UNKNOWN
        }

        // The coroutine stays suspended until a listener resumes c. A tapped row resumes it with
        // shareActions[which] through DialogClickHandler code 0, and a null result is treated as
        // cancellation below.
        val selectedOption = suspendCoroutine<ShareOption?> { c ->
            MaterialAlertDialogBuilder(activity)
                .setTitle("Share")
                .setOnCancelListener(DialogCancelListener(c))
                .setNegativeButton(android.R.string.cancel, DialogButtonListener.CANCEL_ACTION)
                .setAdapter(n_2(activity, shareActions), DialogClickHandler(c, this, 0))
                .show()
        }
        if (selectedOption == null) {
            logger.debug("l0", null) { "Share cancelled" }
            return null
        }
        val choice = selectedOption.choice
        logger.debug("l0", null) { "Sharing to $choice" }
        selectedOption.action(data)

        // The when has no else branch, so a new JGOSocialShareChoice needs its own branch here.
        return when (choice) {
            JGOSocialShareChoice.FACEBOOK -> JGOShareDestination.FACEBOOK
            JGOSocialShareChoice.TWITTER -> JGOShareDestination.TWITTER
            JGOSocialShareChoice.EMAIL -> JGOShareDestination.EMAIL
            JGOSocialShareChoice.SMS -> JGOShareDestination.SMS
        }
    }

    companion object
}
