/*
 * Drives AudioService through AudioPlayerClient, using Robolectric's media player and notification
 * shadows. A first item with a downloaded file plays that file and shows an ongoing notification
 * titled with the item. When the item reaches its end, playback stops and the notification goes
 * away. A second item without a saved path plays its address instead, and an error scheduled
 * partway stops playback and sets playerState to 0. Releasing the client and destroying the
 * service leaves the service without a media player.
 */
package kr.co.belrolor.ebook.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import app.audio.AudioItem;
import app.audio.AudioNotifier;
import app.audio.AudioPlayerClient;
import kr.co.belrolor.host.Host;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

/** The plain audio service: an item played through a bound AudioService, its notification, its end and a player error. */
@RunWith(RobolectricTestRunner.class)
public class AudioServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds an item with a fixed artist. path is the address, and savePath is the downloaded
     * copy, or null when there is none.
     */
    private static AudioItem item(String title, String path, String savePath) {
        AudioItem item = new AudioItem();
        item.title = title;
        item.artist = "저자5";
        item.path = path;
        item.savePath = savePath;
        return item;
    }

    @Test
    public void anItemPlaysWithItsNotificationUntilItsEndOrAnError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The assertions below read their state from this service instance after the client's
        // calls.
        ServiceController<AudioService> controller = Host.service(AudioService.class);
        AudioService service = controller.get();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Writes sample.wav into the temporary folder. The 2100 ms idle below is what carries
        // playback of this file to its end.
        audio.AudioBookPlayerTest.track(folder.getRoot(), "sample.wav", 2);
        String saved = new File(folder.getRoot(), "sample.wav").getPath();

        // The downloaded file is played rather than the address.
        AudioPlayerClient client = new AudioPlayerClient();
        client.play(app, item("미리 듣기", "http://127.0.0.1/sample.wav", saved));
        Host.idle();
        assertTrue(service.isPlaying);
        // playerState reads 1 while an item plays and 0 after the error below.
        assertEquals(1, AudioService.playerState);
        // The data sources are compared to show that the player was given the saved file and not
        // the http address.
        assertEquals(DataSource.toDataSource(saved), shadowOf(service.mediaPlayer).getDataSource());
        Notification shown = shadowOf(manager).getNotification(AudioNotifier.NOTIFICATION_ID);
        assertEquals("미리 듣기", shown.extras.getString(Notification.EXTRA_TITLE));
        // The ongoing flag keeps the notification from being swiped away while the item plays.
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // Advancing the main looper's clock past the track's end fires completion, which must stop
        // playback and cancel the notification.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(service.isPlaying);
        assertNull(shadowOf(manager).getNotification(AudioNotifier.NOTIFICATION_ID));

        // Without a downloaded file the address plays; an error on the way stops it and says so.
        ShadowMediaPlayer.MediaInfo broken = new ShadowMediaPlayer.MediaInfo(2000, 0);
        // At 500 ms into playback the shadow raises error what 1 (MEDIA_ERROR_UNKNOWN) with extra
        // 0. The 600 ms idle below passes that point.
        broken.scheduleErrorAtOffset(500, 1, 0);
        // Registering the info under this address makes the shadow player use it once the address
        // is set as its source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/broken.wav"), broken);
        client.play(app, item("끊긴 파일", "http://127.0.0.1/broken.wav", null));
        Host.idle();
        assertTrue(service.isPlaying);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(service.isPlaying);
        assertEquals(0, AudioService.playerState);

        // After the client is released and the service destroyed, the service holds no player.
        client.release(app);
        controller.destroy();
        assertNull(service.mediaPlayer);
    }
}
