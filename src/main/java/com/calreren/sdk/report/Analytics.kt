package com.calreren.sdk.report

import com.calreren.sdk.infra.JGOSceneRoot
import com.calreren.sdk.infra.Session
import com.calreren.sdk.ui.tasks.TaskExecutor

/** Where the scenes' custom events go: the event reporter records each with its data. */
class Analytics(session: Session, sceneRoot: JGOSceneRoot, executor: TaskExecutor, report: EventReporter) {
    val tracker = Tracker(report)

    class Tracker(private val report: EventReporter) {
        fun track(event: CustomEvent) = report.report(JGOReportEventType.INFO, "custom event ${event.name}", event.data)
    }
}
