/*
 * Wraps system pickers and dialogs as suspend calls that either return a result or throw
 * CancellationException. Camera capture and document or image selection go through the activity
 * interactor, then through transformCapturedImage, which may re-encode the picked file. Date
 * picking and full-screen video suspend on a CancellableContinuation that the dialog listeners
 * resume or cancel, so the caller resumes only once the dialog has finished. Sharing is handed to
 * a share controller built from the same activity, logger and extensions.
 */
package com.calreren.sdk.android.ui

import android.app.Activity.RESULT_OK
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.calreren.sdk.R
import com.calreren.sdk.android.AppThreads
import com.calreren.sdk.android.JGOAndroidShareDialog
import com.calreren.sdk.android.launch
import com.calreren.sdk.android.JGOAndroidScanners
import com.calreren.sdk.android.ui.view.JGOVideoView
import com.calreren.sdk.box.JGOImageGravity
import com.calreren.sdk.infra.ActivityInteractor
import com.calreren.sdk.infra.JGOAndroidExtensions
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.network.ImageBackend
import com.calreren.sdk.ui.CaptureOptions
import com.calreren.sdk.ui.DialogRenderer
import com.calreren.sdk.ui.JGODatePickerMode
import com.calreren.sdk.ui.JGOShareDestination
import com.calreren.sdk.ui.ShareData
import com.calreren.sdk.ui.tasks.TaskExecutor
import com.calreren.sdk.util.CoroutineUtils
import com.calreren.sdk.util.JGODate
import com.calreren.sdk.util.JGODateTime
import com.calreren.sdk.util.TimeOfDay
import com.calreren.sdk.util.compressToFile
import com.calreren.sdk.util.toTimeSpan
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.datetime.TimeZone
import java.io.File
import java.util.concurrent.CancellationException

/**
 * Implements DialogRenderer for one JGOMainActivity; each suspend method must be called while that
 * activity can show dialogs and launch intents.
 */
class JGODialogRenderer(
    @JvmField val activity: JGOMainActivity,
    val logger: JGOLogger,
    @JvmField val scanner: JGOAndroidScanners?,
    private val executor: TaskExecutor,
    private val activityInteractor: ActivityInteractor,
    private val imageBackend: ImageBackend,
    androidExtensions: JGOAndroidExtensions,
) : DialogRenderer {
    /**
     * Built once per renderer, so every showShare call goes through this one controller.
     */
    private val shareController = JGOAndroidShareDialog(
        activity,
        logger,
        androidExtensions
    )

    // Cancels a still pending request when its dialog goes away without a result.
    private fun cancelIfActive(cont: CancellableContinuation<*>) {
        // After a dialog listener has resumed the continuation it is no longer active, so a
        // dismiss that follows a real result does not cancel it.
        if (cont.isActive) {
            cont.cancel(CancellationException("Dismissed"))
        }
    }

    suspend fun capturePhoto(options: CaptureOptions): String {
        // Creating the temp file touches the disk, so it runs on the IO dispatcher; the cast
        // requires executor.threads to be an AppThreads.
        val outputFile = withContext((executor.threads as AppThreads).ioDispatcher) {
            File.createTempFile(
                "CameraCapture-",
                ".jpg",
                activity.cacheDir
            )
        }

        // The authority is the package name plus a fixed suffix, and it must match a FileProvider
        // declared for this app, or getUriForFile throws.
        val contentUri = FileProvider.getUriForFile(
            /* context */ activity,
            /* authority */ "${activity.packageName}.joingofileprovider",
            /* file = */ outputFile
        )
        // With EXTRA_OUTPUT set, the camera app writes the full image into the content URI instead
        // of returning it in the result intent.
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).also {
            it.putExtra(MediaStore.EXTRA_OUTPUT, contentUri)
        }
        val activityResult = activityInteractor.launch {
            launch(captureIntent)
        }

        // Any result code other than RESULT_OK, such as the user backing out, is reported as a
        // cancellation.
        return if(activityResult.resultCode == RESULT_OK) {
            transformCapturedImage(
                contentUri.toString(),
                options
            )
        } else {
            throw CancellationException("No photo captured")
        }
    }

    suspend fun pickDate(
        title: String,
        selected: JGODate,
        min: JGODate,
        max: JGODate,
        mode: JGODatePickerMode
    ): JGODate {
        // Every bound is pinned to noon and converted in UTC, so each date's millis land mid-day;
        // noon is 43_200_000 ms past UTC midnight.
        val now = JGODateTime(selected, TimeOfDay.NOON)
        val minMillis = JGODateTime(min, TimeOfDay.NOON).toTimeSpan(TimeZone.UTC).millis
        val maxMillis = JGODateTime(max, TimeOfDay.NOON).toTimeSpan(TimeZone.UTC).millis

        return suspendCancellableCoroutine { cont ->
            val nowMillis = now.toTimeSpan(TimeZone.UTC).millis
            when(mode) {
                JGODatePickerMode.SPINNER -> {
                    // DatePickerDialog takes a zero-based month, so JGODate's month is shifted
                    // down by one; for example, 12 becomes 11.
                    val dialog = DatePickerDialog(
                        /* context */ activity,
                        /* themeResId */ R.style.SpinnerDialogTheme,
                        /* listener */ DatePickerListener(cont),
                        /* year */ selected.year,
                        /* month */ selected.month - 1,
                        /* dayOfMonth */ selected.day,
                    )
                    dialog.datePicker.minDate = minMillis
                    dialog.datePicker.maxDate = maxMillis
                    // Hides the calendar view so that only the spinners show.
                    dialog.datePicker.calendarViewShown = false
                    dialog.datePicker.spinnersShown = true
                    // Only cancellation (back or outside touch) is hooked here, so leaving without
                    // a chosen date ends the request.
                    dialog.setOnCancelListener { cancelIfActive(cont) }
                    dialog.show()
                }
                else -> {
                    // Any mode other than SPINNER uses MaterialDatePicker: TEXT opens in text
                    // input and every other mode opens in calendar input.
                    MaterialDatePicker.Builder
                        .datePicker()
                        .setTitleText(title)
                        .setSelection(nowMillis)
                        .setInputMode(when(mode) {
                            JGODatePickerMode.TEXT -> MaterialDatePicker.INPUT_MODE_TEXT
                            else -> MaterialDatePicker.INPUT_MODE_CALENDAR
                        })
                        .setCalendarConstraints(
                            CalendarConstraints.Builder()
                                .setOpenAt(nowMillis)
                                .setStart(minMillis)
                                .setEnd(maxMillis)
                                .setValidator(CompositeDateValidator.allOf(listOf(
                                    DateValidatorPointForward.from(minMillis - minMillis.mod(86_400_000L)),
                                    DateValidatorPointBackward.before(maxMillis)
                                )))
                                .build()
                        )
                        .build().also { picker ->
                            picker.addOnPositiveButtonClickListener(
                                PositiveClickListener(cont)::invoke
                            )
                            // Dismissal with no pending result becomes a cancellation.
                            picker.addOnDismissListener { cancelIfActive(cont) }
                        }.showNow(activity.supportFragmentManager, null)

                }
            }
        }
    }

    /**
     * Suspends until the video dialog is dismissed for any reason; the call returns no result.
     */
    suspend fun playFullScreenVideo(source: String, hasController: Boolean, soundEnabled: Boolean) {
        suspendCancellableCoroutine<Unit> { cont ->
            val view = LayoutInflater.from(activity).inflate(R.layout.jgo_video_player, null, false)
            val toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!.apply {
                setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            }

            val video = view.findViewById<JGOVideoView>(R.id.video)!!

            val dialog = Dialog(activity, R.style.FullScreenVideo).apply {
                setContentView(view)
                // With no controller, back and outside touch cannot close the dialog and the
                // toolbar is hidden. Only the dialog reference held by the playing-changed
                // listener can close it.
                setCancelable(hasController)
                // Every dismissal resumes the caller, whether the user closed the dialog or a
                // listener did.
                setOnDismissListener { cont.resume(Unit) }
            }
            toolbar.visibility = if(hasController) View.VISIBLE else View.GONE
            toolbar.setNavigationOnClickListener { dialog.dismiss() }
            // A mutable flag shared by both video listeners, so the error path and the
            // playing-changed path see the same state.
            val playbackErrorOccurred = BooleanRef()

            video.apply {
                setGravity(JGOImageGravity.CONTAIN)
                player.setVolume(
                    if(soundEnabled) 1F else 0F
                )
                setAutoplay(true)
                setUseController(hasController)
                // The listener receives the dialog and the controller flag, so it can dismiss the
                // dialog from the playback state.
                setOnIsPlayingChanged(PlayingChangedListener(playbackErrorOccurred, hasController, dialog))
                setOnError(PlaybackErrorListener(this@JGODialogRenderer, playbackErrorOccurred, source))
            }
            // The source is set last, after the dialog is showing and all listeners are in place.
            dialog.show()
            video.setSource(source)
        }
    }

    /**
     * Limits the picker to openable JPEG documents; the returned URI string then goes through the
     * same re-encode step as a camera capture.
     */
    suspend fun selectDocument(options: CaptureOptions): String {
        val activityResult = activityInteractor.launch {
            launch(
                Intent(Intent.ACTION_OPEN_DOCUMENT).also {
                    it.addCategory(Intent.CATEGORY_OPENABLE)
                    it.type = "image/jpeg"
                }
            )
        }
        val rawUri = activityResult.data?.data?.toString()
        // No returned URI, or a blank one, counts as the user cancelling.
        if(rawUri.isNullOrBlank()) {
            throw CancellationException("Nothing selected")
        }

        return transformCapturedImage(
            rawFilePath = rawUri,
            options = options
        )
    }

    /**
     * Same flow as selectDocument, but accepts any image MIME type.
     */
    suspend fun selectImage(options: CaptureOptions): String {
        val activityResult = activityInteractor.launch {
            launch(
                Intent(Intent.ACTION_OPEN_DOCUMENT).also {
                    it.addCategory(Intent.CATEGORY_OPENABLE)
                    it.type = "image/*"
                }
            )
        }
        val rawUri = activityResult.data?.data?.toString()
        if(rawUri.isNullOrBlank()) {
            throw CancellationException("Nothing selected")
        }

        return transformCapturedImage(
            rawFilePath = rawUri,
            options = options
        )
    }

    /**
     * A null destination from the share controller is turned into a cancellation.
     */
    suspend fun showShare(data: ShareData): JGOShareDestination {
        return shareController.share(data) ?: throw CancellationException(
            "User cancelled sharing"
        )
    }

    /**
     * Returns the path to hand back to the caller, either a newly compressed file or the unchanged
     * input path.
     */
    private suspend fun transformCapturedImage(
        rawFilePath: String,
        options: CaptureOptions
    ): String {
        // Re-encoding runs only when the options require it; otherwise the raw path is returned as
        // is.
        if(options.requiresReencode()) {
            val bitmap = imageBackend.transform(
                rawFilePath,
                options.size,
                options.scale
            )
            // If the backend yields no bitmap, or compressToFile returns null, the raw path is
            // used instead.
            if(bitmap != null) {
                return activity.compressToFile(
                    bitmap,
                    options.quality
                ) ?: rawFilePath
            }
        }
        return rawFilePath
    }
}
