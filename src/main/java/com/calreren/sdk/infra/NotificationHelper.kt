/*
 * Decides whether the app can show notifications by requiring three things together: the
 * permission result on Android 13 and later, NotificationSettings reporting enabled, and, from
 * Android 8, a channel not set to IMPORTANCE_NONE.
 */
package com.calreren.sdk.infra

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.google.android.exoplayer2.mediacodec.j_2
import com.google.android.gms.common.wrappers.a_2
import notifications.NotificationSettings

internal object NotificationHelper {
    /**
     * Below Android 13 the permission part is true outright; from then on, j_2.c(context) must
     * return PERMISSION_GRANTED.
     */
    @Suppress("DEPRECATION")
    fun areNotificationsEnabled(context: Context): Boolean =
        (
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                (
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        j_2.c(context) == PackageManager.PERMISSION_GRANTED
                    )
            ) &&
            NotificationSettings(context).areEnabled() &&
            // a channel with IMPORTANCE_NONE means notifications are blocked
            (
                Build.VERSION.SDK_INT < Build.VERSION_CODES.O || run {
                    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val channel = a_2.e(notificationManager)

                    // A null channel counts as enabled.
                    channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE
                }
                )
}
