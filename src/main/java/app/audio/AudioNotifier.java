package app.audio;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import kr.co.belrolor.epubreader.R;

/**
 * The notification of the audio item being played. notificationManager is null once the
 * notifications were cleared at the end of playback.
 */
public final class AudioNotifier {
    public static final int NOTIFICATION_ID = 230317;
    public static final String CHANNEL_ID = "ebook_audio";

    public final Context context;
    public NotificationManager notificationManager;

    public AudioNotifier(Context context) {
        this.context = context;
    }

    /** Shows title and artist of item, with the playing state as text. */
    public void show(AudioItem item, boolean playing) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Audio", NotificationManager.IMPORTANCE_LOW));
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.al_icon_noti)
                .setContentTitle(item.title)
                .setContentText(item.artist)
                .setOngoing(playing)
                .setOnlyAlertOnce(true);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
