package com.calreren.sdk.integration.acuant

import com.calreren.sdk.actiondata.ActionContext
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.report.EventReporter
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.ui.ConfirmDialog

/** The names the Acuant actions call: a debug log, an event report and the retake prompt. */
internal fun JGOLogger.d(tag: String, throwable: Throwable?, msg: () -> String) = debug(tag, throwable, msg)

internal fun EventReporter.event(type: JGOReportEventType, message: String) = report(type, message)

/** Asks whether to capture again a document smaller than the action asks for; true to retake. */
internal suspend fun ActionContext.confirmRetake(): Boolean =
    dialogs.await(ConfirmDialog("The captured document is too small.", "Retake", "Cancel", null)) as Boolean
