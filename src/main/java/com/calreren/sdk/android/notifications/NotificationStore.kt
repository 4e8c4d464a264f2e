package com.calreren.sdk.android.notifications

import android.app.Notification
import android.app.NotificationManager
import java.util.concurrent.ConcurrentHashMap

/**
 * The notifications the SDK has posted, by tag, and the id the next one takes. Each is posted to
 * and cancelled from the platform's notification service.
 */
class NotificationStore(private val manager: NotificationManager) {
    var nextNotificationId = 1
    private val posted = ConcurrentHashMap<String, MutableSet<Int>>()

    fun notify(tag: String, id: Int, notification: Notification) {
        posted.getOrPut(tag) { ConcurrentHashMap.newKeySet() }.add(id)
        manager.notify(tag, id, notification)
    }

    /** The ids posted under tag and not removed since. */
    fun idsFor(tag: String): Set<Number> = posted[tag]?.toSet() ?: emptySet()

    fun remove(id: Int, tag: String) {
        posted[tag]?.remove(id)
        manager.cancel(tag, id)
    }
}
