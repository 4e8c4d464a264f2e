package com.calreren.sdk.android.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

/**
 * The notification channel the SDK posts to ("CalrerenChannelId", as AndroidIntentLauncher's notices
 * do); SessionState picks the implementation by API level.
 */
interface NotificationChannels

/** Creates the SDK's channel where the platform has channels (API 26 and newer). */
class NotificationHandlerApi23(manager: NotificationManager) : NotificationChannels {
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel("CalrerenChannelId", "Notifications", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
    }
}

/** Before API 23 notifications are posted without a channel. */
class NotificationHandlerLegacy(@Suppress("UNUSED_PARAMETER") manager: NotificationManager) : NotificationChannels
