// Stand-in for an R8 API outline (stored under a Play services package) of
// NotificationManager.getNotificationChannel (API 26) for the SDK's channel, "CalrerenChannelId".
package com.google.android.gms.common.wrappers;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class a_2 {
    private a_2() {}

    public static NotificationChannel e(NotificationManager manager) {
        return manager.getNotificationChannel("CalrerenChannelId");
    }
}
