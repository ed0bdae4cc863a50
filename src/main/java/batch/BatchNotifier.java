/*
 * Static helper that cancels each notification this app currently shows under TAG, leaving those
 * with other tags or none.
 */
package batch;

import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

/** Notifications posted for batch items, under the tag TAG. */
public final class BatchNotifier {
    public static final String TAG = "batch";

    private BatchNotifier() {
    }

    public static void clearNotifications(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // getActiveNotifications lists only this app's posted notifications; a null tag fails the
        // equals check, so such entries stay.
        for (StatusBarNotification notification : manager.getActiveNotifications()) {
            if (TAG.equals(notification.getTag())) {
                manager.cancel(TAG, notification.getId());
            }
        }
    }
}
