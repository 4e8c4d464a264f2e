// Stand-in for androidx.core's NotificationManagerCompat (Google Maven) under the name the code
// gives it: whether the app's notifications are on, from the platform's NotificationManager.
package notifications;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationSettings {
    private final Context context;

    public NotificationSettings(Context context) {
        this.context = context;
    }

    public boolean areEnabled() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager == null || manager.areNotificationsEnabled();
    }
}
