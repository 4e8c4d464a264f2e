package com.calreren.sdk.report

import com.calreren.sdk.android.AppThreads
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.JGOTimeSource
import com.calreren.sdk.parsers.JsonParser
import com.calreren.sdk.persistent.AppPersistentStore
import java.util.Locale

/**
 * Records the SDK's analytics events, each with its type, message, data and the time it happened,
 * and logs each one. ReportHandler sends what is recorded to the property's server.
 */
class EventReporter(
    val logger: JGOLogger,
    val valueCoercion: Any?,
    val store: AppPersistentStore,
    val settings: AppPersistentStore,
    val sceneStack: Any?,
    val json: JsonParser,
    val threads: AppThreads,
) {
    /** One recorded event; [context] is the scene or list it belongs to, when one is given. */
    class Event(
        val type: JGOReportEventType,
        val message: String,
        val data: Map<String, Any?>,
        val context: Any?,
        val timeMillis: Long,
    ) {
        override fun toString() = "Event($type, $message, $data)"
    }

    val clock: JGOTimeSource = object : JGOTimeSource {}

    /** The events recorded so far, oldest first. */
    val events: MutableList<Event> = mutableListOf()

    /** The scene shown now, as its scene data, since the root scene renderer last showed one. */
    @Volatile
    @JvmField
    var currentScene: Any? = null

    fun setCurrentScene(scene: Any?) {
        currentScene = scene
    }

    @JvmOverloads
    fun report(type: JGOReportEventType, message: String, data: Map<String, Any?>? = null) =
        report(type, null, message, data)

    fun report(type: JGOReportEventType, context: Any?, message: String, data: Map<String, Any?>?) {
        val event = Event(type, message, data.orEmpty(), context, clock.getTimeMillis())
        synchronized(events) { events.add(event) }
        logger.info(TAG, null) { "$type: $message${if (data.isNullOrEmpty()) "" else " $data"}" }
    }

    @JvmOverloads
    fun reportEvent(type: JGOReportEventType, message: String, data: Map<String, Any?>? = null) =
        report(type, message, data)

    fun reportLogEvent(type: JGOReportEventType, message: String) = report(type, message)

    fun reportDebug(type: JGOReportEventType, message: String) = report(type, message)

    fun reportError(type: JGOReportEventType, message: String) {
        logger.error(TAG, null) { "$type: $message" }
        report(type, message)
    }

    /** An event a web view's scene link names by its category, action, label and value. */
    fun track(category: Any?, action: Any?, label: Any?, value: Any?) =
        report(JGOReportEventType.INFO, "event $category", mapOf("category" to category, "action" to action, "label" to label, "value" to value))

    /** The scene the app starts on, as a scene change. */
    fun reportRootScene(item: Any?) = report(JGOReportEventType.SCENE_CHANGE, item, "root scene $item", null)

    companion object {
        private const val TAG = "EventReporter"

        /**
         * A kotlin.time.Duration as Java sees it (TimeSpan.durationTo's long: its raw value, nanoseconds
         * shifted left one, or milliseconds shifted left one with the low bit set) as seconds with two
         * decimals, e.g. 1,500 ms gives "1.50".
         */
        @JvmStatic
        fun format(duration: Long): String = String.format(Locale.US, "%.2f",
            if (duration and 1L == 0L) (duration shr 1) / 1e9 else (duration shr 1) / 1000.0)

        @JvmStatic
        fun formatSeconds(duration: Long): String = format(duration)

        @JvmStatic
        fun formatDuration(duration: Long): String = format(duration)
    }
}
