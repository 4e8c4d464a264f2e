package com.calreren.sdk

import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.report.EventReporter
import com.calreren.sdk.ui.DialogQueue
import com.calreren.sdk.ui.tasks.TaskExecutor

/** The intent launcher the actions use: it hands each request to the platform's launcher. */
class AppMessaging(
    launcher: IntentLauncher,
    logger: JGOLogger,
    report: EventReporter,
    dialogs: DialogQueue,
    executor: TaskExecutor,
) : IntentLauncher by launcher
