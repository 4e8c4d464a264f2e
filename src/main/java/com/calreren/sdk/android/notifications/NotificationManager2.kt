package com.calreren.sdk.android.notifications

import android.app.Application
import com.calreren.sdk.infra.Session
import com.calreren.sdk.infra.SoundPlayerHolder
import com.calreren.sdk.property.JGOPropertyManager
import com.calreren.sdk.report.EventReporter
import com.calreren.sdk.ui.DialogQueue
import com.calreren.sdk.ui.OverlayQueue

/**
 * The SDK's notifications as SdkBootstrap builds them: what was posted is kept in [store], so the
 * main layout can clear a scene's notifications when the scene shows.
 */
@Suppress("UNUSED_PARAMETER")
class NotificationManager2(
    sdkClient: JGOPropertyManager,
    sdkGlobal: Session,
    app: Application,
    spinnerQueue: OverlayQueue,
    soundPlayer: SoundPlayerHolder,
    analyticsService: EventReporter,
    dialogQueue: DialogQueue,
    notificationChannels: NotificationChannels,
    @JvmField val store: NotificationStore,
) {
    companion object
}
