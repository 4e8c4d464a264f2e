/*
 * Validates an upload request and then uploads a file in the background, reporting each outcome
 * through the tracker's upload status keyed by the file URI. The document type, file URI and
 * upload parameters are checked in order; the first failing check sets ERROR, except a blank URI,
 * which is only logged because no status key exists. Once the checks pass, the status becomes
 * STARTED and a launched task reads the file and fills the nested payload with its bytes, type and
 * extension. The task then POSTs the body to the parameters' spanURL, so perform returns before
 * the upload finishes.
 */
package com.calreren.sdk.span

import com.bugsnag.android.b0_2
import com.calreren.sdk.actiondata.Action
import com.calreren.sdk.actiondata.ActionContext
import com.calreren.sdk.actiondata.ActionRequest
import com.calreren.sdk.actiondata.ActionValue
import com.calreren.sdk.infra.JGOUploadStatus
import com.calreren.sdk.network.JGOHttp
import com.calreren.sdk.ui.readFileContents
import com.calreren.sdk.ui.tasks.launchTask
import com.calreren.sdk.util.fileExtension
import jsonutil.toJsonObject
import jsonutil.toPlainMap
import kotlin.jvm.internal.m_2
import kotlinx.serialization.json.JsonObject

class BeginUploadAction(val params: ActionRequest) : Action {
    override suspend fun perform(actionContext: ActionContext) {
        // Arguments are positional: index 0 is the document type, 1 the file URI and 2 the upload
        // parameters.
        val documentType = m_2.r0(params.forIndex(0))
        val fileUri = m_2.A0(params.forIndex(1))
        // This is null when argument 2 resolves to nothing or cannot be converted, which leads to
        // the "Upload Params required" branch.
        val uploadParams: Map<String, Any?>? =
            params.forIndex(2)
                .resolve(ActionValue.RAW)?.let { actionContext.typeConverter.toMap(it) }

        val spanTracker = actionContext.spanTracker

        val logger = spanTracker.logger
        val tracker = spanTracker.tracker

        // Branches are tried top to bottom, so a request missing both type and parameters reports
        // only the missing type.
        when {
            fileUri.isNullOrBlank() -> {
                logger.warn(FEATURE, null) { "File URI is required" }
            }

            documentType == null -> {
                tracker.setUploadStatus(
                    fileUri,
                    JGOUploadStatus.ERROR,
                    "Document type is required",
                )
            }

            uploadParams == null -> {
                tracker.setUploadStatus(
                    fileUri,
                    JGOUploadStatus.ERROR,
                    "Upload Params required",
                )
            }

            // Reached both when the spanURL key is absent and when it maps to null.
            uploadParams["spanURL"]?.toString() == null -> {
                tracker.setUploadStatus(
                    fileUri,
                    JGOUploadStatus.ERROR,
                    "Missing endpoint UrL",
                )
            }

            else -> {
                val endpointUrl = uploadParams["spanURL"].toString()
                // A JsonObject is flattened into plain values; any other map is converted again
                // through the type converter, which may yield null.
                val uploadBodyStructure = when (uploadParams) {
                    is JsonObject -> uploadParams.toPlainMap()
                    else -> spanTracker.typeConverter.toMap(uploadParams)
                }

                if (uploadBodyStructure == null) {
                    tracker.setUploadStatus(
                        fileUri,
                        JGOUploadStatus.ERROR,
                        "Upload Params missing/invalid",
                    )
                } else {
                    // The copy lets the payload entry be replaced without changing the caller's
                    // parameter map.
                    val body = uploadBodyStructure.toMutableMap()

                    logger.warn(FEATURE, null) { "Uploading $fileUri to $endpointUrl" }
                    // STARTED is recorded before the task launches, so the URI has a status while
                    // the upload is pending.
                    tracker.setUploadStatus(
                        fileUri,
                        JGOUploadStatus.STARTED,
                        null,
                    )
                    // Everything in this block runs after perform has returned, so its failures
                    // surface only through the tracker and the log.
                    spanTracker.executor.launchTask {
                        val (fileName, bytes) = try {
                            readFileContents(fileUri, spanTracker.store, spanTracker.base64)
                        } catch (err: Throwable) {
                            logger.debug(FEATURE, null) { "Error reading $fileUri" }
                            tracker.setUploadStatus(
                                fileUri,
                                JGOUploadStatus.ERROR,
                                "Could not read file contents",
                            )
                            return@launchTask
                        }

                        // The payload must be a map stored under "payload"; it is copied so the
                        // new keys go into this request's body only.
                        val payload = (body["payload"] as? Map<*, *>)?.toMutableMap() ?: run {
                            tracker.setUploadStatus(
                                fileUri,
                                JGOUploadStatus.ERROR,
                                "Upload Params missing/invalid",
                            )
                            return@launchTask
                        }
                        payload["DocumentBinary"] = b0_2.B(bytes)
                        payload["DocumentImageType"] = documentType
                        // The extension comes from the file name read back, falling back to "jpg"
                        // when none is found, e.g. a name without a dot.
                        payload["DocumentFileExtension"] = fileName.fileExtension() ?: "jpg"
                        body["payload"] = payload

                        try {
                            val response = spanTracker.http.request(
                                method = JGOHttp.Method.POST,
                                url = endpointUrl,
                                body = body.toJsonObject(),
                                headers = emptyMap(),
                            ).toPlainMap()

                            val transactionStatus = b0_2.K(response["transactionStatus"])
                            // Only a value of 1 counts as success; any other result, including an
                            // unconvertible one, is reported as ERROR.
                            when (transactionStatus) {
                                1 -> {
                                    logger.debug(FEATURE, null) {
                                        "Uploaded, transactionStatus: $transactionStatus"
                                    }
                                    tracker.setUploadStatus(
                                        fileUri,
                                        JGOUploadStatus.SUCCESS,
                                        null,
                                    )
                                }

                                else -> {
                                    logger.debug(FEATURE, null) {
                                        "Uploaded, transactionStatus: $transactionStatus"
                                    }
                                    tracker.setUploadStatus(
                                        fileUri,
                                        JGOUploadStatus.ERROR,
                                        "transactionStatus != 1",
                                    )
                                }
                            }
                        } catch (e: Throwable) {
                            // A failed request or unreadable response ends here, and the
                            // exception's text becomes the status message.
                            tracker.setUploadStatus(
                                fileUri,
                                JGOUploadStatus.ERROR,
                                e.toString(),
                            )
                            logger.debug(FEATURE, e) { "Error uploading $fileUri: $e" }
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val FEATURE = "JGOSpan"
    }
}
