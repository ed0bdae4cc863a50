/*
 * Drives the audio book player end to end under Robolectric. Each test stores a two-track WAV book
 * in the book database and launches MainActivity. It opens an AudioFooterHolder in a
 * BookInfoPopupWindow, then works the popup's buttons and dialogs, the service's media session,
 * the notification and audio focus. The main looper only moves when a test idles it, so play(...)
 * is how time passes for the player. A logon is saved and the service is created before each test,
 * and the service is destroyed after it.
 */
package audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v4.media.session.p_2;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.entity.BookDatabaseHolder;
import app.entity.BookInfo;
import app.entity.BookInfoRecord;
import app.entity.BookSyncRecord;
import app.entity.PurchaseRecord;
import app.entity.RecordDao;
import app.util.AppPreferences;
import helpers.ViewPool;
import kr.co.belrolor.ebook.audiobook.AudioBookService;
import kr.co.belrolor.elibrary.MainActivity;
import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.host.Host;
import player.DisplayHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** The audio book player: from what the shelf's audio route opens to the sound, the footer, the session and the notification. */
@RunWith(RobolectricTestRunner.class)
public class AudioBookPlayerTest {
    /**
     * Each test gets a new folder, so book can create the folder G0005 once per test without a
     * clash.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final RecordDao dao = BookDatabaseHolder.bookInfoDatabaseMainThread.recordDao();
    private ServiceController<AudioBookService> serviceController;
    private AudioBookService service;
    private MainActivity main;
    private AudioFooterHolder footer;

    @Before
    public void start() {
        p_2.instance = null;
        Host.saveLogon("L001", "reader1", "pass1234", 1);
        // The service's instance is kept so the tests can read its playing state, track and timer
        // directly.
        serviceController = Host.service(AudioBookService.class);
        service = serviceController.get();
    }

    @After
    public void stop() {
        // Destroyed after each test so that no service carries into the next one.
        serviceController.destroy();
    }

    /** A WAV file of seconds of a 440 Hz tone; the MediaPlayer shadow, which decodes nothing, is told its length. */
    public static void track(File dir, String name, int seconds) throws Exception {
        // 8000 samples per second, one channel, 16 bits each: 3 seconds is 24000 samples or 48000
        // data bytes, plus the 44-byte header.
        int samples = 8000 * seconds;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // Standard RIFF/WAVE header: RIFF size is 36 plus the data size, a 16-byte fmt chunk with
        // PCM format 1, one channel, 8000 Hz, byte rate 16000 (8000 × 2), block align 2 and 16
        // bits, then the data chunk's size.
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            // A 440 Hz sine at amplitude 8000, well inside the 16-bit range of ±32767.
            wav.putShort((short) (Math.sin(i * 2 * Math.PI * 440 / 8000) * 8000));
        }
        File file = new File(dir, name);
        Files.write(file.toPath(), wav.array());
        // The shadow is told the length in ms (3000 for 3 s) and a preparation delay of 0 for this
        // path, because it does not read the file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
    }

    /** The audio book "도시의 밤" on the device: two tracks of 3 and 2 seconds in its folder, with place, if given. */
    private BookInfo book(BookSyncRecord place) throws Exception {
        File dir = folder.newFolder("G0005");
        track(dir, "01 첫 장.wav", 3);
        track(dir, "02 둘째 장.wav", 2);
        // The record's path is the track folder and its type is audio; the purchase supplies the
        // title that the footer and the notification show.
        dao.insertBookinfo(new BookInfo(new BookInfoRecord("uid-G0005", "9791100000005", "e-G0005", "audio", null, 0,
                null, dir.getPath(), "shelf", "2026-12-01", null, null, "G0005.zip", 0),
                new PurchaseRecord("uid-G0005", "9791100000005", null, "e-G0005", "도시의 밤", "저자5", "한빛출판", 0, 0, "1", "1",
                        "2", "audio", null, null, null, null, 0, "2026-12-01", null, 0, null, 0, "2026-12-01", "2026-12-29", null,
                        null, 0, 0, null, null, null, 0, 0, 0, 0), null, 0));
        // Only atSavedPlace passes a place; otherwise no sync record is stored here and the player
        // starts at the first track.
        if (place != null) {
            dao.upsertBookSyncRecord(place);
        }
        // Read back through the DAO, so the BookInfo holds what the database joins, including the
        // saved place.
        return dao.getBookInfo("uid-G0005");
    }

    /** The book with its place saved at the second track's first second. */
    private BookInfo atSavedPlace() throws Exception {
        BookSyncRecord place = new BookSyncRecord("e-G0005");
        // chapterNo counts from 0 and startOffset is whole seconds as text, so the resume prompt
        // shows track 2 at 0:01 and playback resumes at 1000 ms of track index 1.
        place.chapterNo = 1;
        place.startOffset = "1";
        return book(place);
    }

    /** Starts the main screen and opens book as ItemClickDispatcher's "audio" route does once the integrity check passes. */
    private void open(BookInfo book) throws Exception {
        main = (MainActivity) Host.launch(MainActivity.class);
        // The start's integrity error shows first (after 0 to 4 s), so later dialogs are the player's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The popup is built with the saved popup size, made touchable and given no animation. It
        // is set on the activity, where the player and these tests look for it.
        BookInfoPopupWindow popup = new BookInfoPopupWindow(main, AppPreferences.getPopupWidth(main), AppPreferences.getPopupHeight());
        popup.setTouchable(true);
        popup.setAnimationStyle(-1);
        main.popupWindow = popup;
        main.helper = new ViewPool(15);
        (main.dialogFragment = new AudioFooterHolder(main, popup, book, false, main.helper)).show();
        // Kept so the tests can reach the holder's views and fields directly.
        footer = main.dialogFragment;
        // Runs the work the show posted, so the popup is open and playback has begun before any
        // check.
        Host.idle();
    }

    private void click(int id) {
        // The player's buttons live in the popup's content view, not in the activity's; idling
        // afterwards runs whatever the click posted.
        main.popupWindow.getContentView().findViewById(id).performClick();
        Host.idle();
    }

    private String text(int id) {
        return ((TextView) main.popupWindow.getContentView().findViewById(id)).getText().toString();
    }

    /**
     * The MediaPlayer shadow's position and track ends follow the main looper's clock, so idling
     * for a time plays that much of the track.
     */
    private static void play(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /**
     * ShadowDialog keeps the most recent dialog shown; the player's choice and question dialogs
     * are AlertDialogs, so the cast holds for them.
     */
    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void openingShowsThePlayerAndFooterPlaysTheFirstTrackAndKeepsThemOnRotation() throws Exception {
        // With no saved place there is no resume question, and the first track plays at once.
        open(book(null));

        assertTrue(main.popupWindow.isShowing());
        assertEquals(AppPreferences.getHeight(), main.popupWindow.getHeight());
        assertEquals(View.VISIBLE, footer.footer.getVisibility());
        assertEquals("도시의 밤", text(R.id.audio_tv_footer_title));
        assertEquals("01 첫 장", text(R.id.audio_tv_chapter));
        assertTrue(service.isPlaying());
        assertTrue(DisplayHelper.getInstance(main).isActive());

        // The player tab lists the tracks; a tapped one plays.
        RecyclerView playlist = main.popupWindow.getContentView().findViewById(R.id.audio_player_rv);
        assertEquals(2, playlist.getAdapter().getItemCount());
        assertEquals("02 둘째 장", ((TextView) playlist.getChildAt(1)).getText().toString());
        // Row 1 is the second track; tapping it switches the service and the footer's chapter
        // label to it.
        playlist.getChildAt(1).performClick();
        Host.idle();
        assertEquals(1, service.currentTrack);
        assertEquals("02 둘째 장", text(R.id.audio_tv_footer_chapter));
        // After 100 ms of play, the list shows the playing row in bold.
        play(Duration.ofMillis(100));
        assertEquals(Typeface.BOLD, ((TextView) playlist.getChildAt(1)).getTypeface().getStyle());

        // Put down, the popup keeps only the footer bar, also when the screen turns.
        click(R.id.audio_ib_down);
        assertEquals(footer.anchorY, main.popupWindow.getHeight());
        assertEquals(View.GONE, footer.playerView.getVisibility());
        // The manifest must list orientation in configChanges, so a turn does not recreate the
        // activity and close the popup. The test calls onConfigurationChanged itself, as the
        // system would.
        ActivityInfo info = main.getPackageManager().getActivityInfo(new ComponentName(main, MainActivity.class), 0);
        assertNotEquals(0, info.configChanges & ActivityInfo.CONFIG_ORIENTATION);
        // +land adds the landscape qualifier to the current configuration.
        RuntimeEnvironment.setQualifiers("+land");
        main.onConfigurationChanged(main.getResources().getConfiguration());
        assertTrue(main.popupWindow.isShowing());
        assertEquals(footer.anchorY, main.popupWindow.getHeight());
        assertEquals(AppPreferences.getWidth(main), main.popupWindow.getWidth());

        // Tapping the footer's book info area opens the full player again at the stored height
        // without stopping playback.
        click(R.id.audio_ll_footer_book_infos);
        assertEquals(AppPreferences.getHeight(), main.popupWindow.getHeight());
        assertTrue(service.isPlaying());

        // Hiding the footer leaves the book playing; it shows again when the main screen comes back.
        click(R.id.audio_ib_footer_drive);
        assertEquals(View.GONE, footer.footer.getVisibility());
        assertTrue(service.isPlaying());
        // Resuming the main screen and letting 500 ms pass brings the hidden footer back.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        play(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, footer.footer.getVisibility());
    }

    @Test
    public void playPauseSeekSkipAndJumpTimeWithinTheTrack() throws Exception {
        open(book(null));

        // After 1.2 s of play, pausing saves the place; startOffset keeps whole seconds, so 1200
        // ms is stored as 1.
        play(Duration.ofMillis(1200));
        click(R.id.audio_ib_play);
        assertFalse(service.isPlaying());
        assertEquals("1", dao.getBookSyncRecord("e-G0005").startOffset);

        // Forward 10 s stops at the track's end (3 s), rewind at its start.
        click(R.id.audio_ll_forward);
        assertEquals(3000, service.getCurrentPosition());
        click(R.id.audio_ll_rewind);
        assertEquals(0, service.getCurrentPosition());
        // Progress is in ms, and the seek only happens in onStopTrackingTouch, so the test calls
        // it after setting progress, as a released drag would.
        footer.seekBar.setProgress(1500);
        footer.onStopTrackingTouch(footer.seekBar);
        Host.idle();
        assertEquals(1500, service.getCurrentPosition());
        click(R.id.audio_ib_footer_play);
        assertTrue(service.isPlaying());

        // Choosing item 1 of the jump-time list gives 15 s. The rewind label shows 15, but the
        // preference stores the item index 1, not seconds.
        click(R.id.audio_tv_jump_time);
        latestDialog().getListView().performItemClick(null, 1, 1);
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals("15", text(R.id.audio_tv_rewind_time));
        assertEquals(15, footer.jumpTime);
        assertEquals(1, AppPreferences.getInt("jump_time"));

        // Next from the first track goes to the second; on the last track next stays put, and prev
        // returns to the start of the first track.
        click(R.id.audio_ib_next);
        assertEquals(1, service.currentTrack);
        assertTrue(service.isPlaying());
        click(R.id.audio_ib_next);
        assertEquals(1, service.currentTrack);
        click(R.id.audio_ib_prev);
        assertEquals("01 첫 장", text(R.id.audio_tv_chapter));
        assertTrue(service.getCurrentPosition() < 500);
    }

    @Test
    public void speedStepsRoundAndTheSleepTimerPausesWhenItRunsOut() throws Exception {
        open(book(null));

        // Each tap adds 0.25 from 1.0x up to 2.0x and then wraps to 0.5x, so eight taps come back
        // to 1.25x.
        String[] expected = {"1.25x", "1.5x", "1.75x", "2.0x", "0.5x", "0.75x", "1.0x", "1.25x"};
        for (String speed : expected) {
            click(R.id.audio_tv_speed);
            assertEquals(speed, text(R.id.audio_tv_speed));
        }
        assertEquals(1.25f, service.playbackSpeed, 0f);

        click(R.id.audio_tv_timer);
        // Item 1 of the timer list is five minutes, shown as 5:00.
        latestDialog().getListView().performItemClick(null, 1, 1);
        Host.idle();
        assertEquals("5:00", text(R.id.audio_tv_timer));
        assertTrue(service.timerRunning);
        // Ticks count playing time: at 1.25x one comes every 800 ms. Two ticks before it ends:
        footer.remainingMillis = 0;
        // 1700 ms holds two 800 ms ticks (1600 ms) with 100 ms to spare. By then the zeroed timer
        // has run out, stopped itself and paused playback.
        play(Duration.ofMillis(1700));
        assertFalse(service.isPlaying());
        assertFalse(service.timerRunning);
        assertEquals(main.getString(R.string.audio_timer), text(R.id.audio_tv_timer));
    }

    @Test
    public void chaptersPlayOnAndTheBooksEndMarksItRead() throws Exception {
        open(book(null));

        // Item 1 of the move-chapter list turns on playing on into the next track; the choice is
        // saved as move_chapter.
        click(R.id.audio_tv_move_chapter);
        latestDialog().getListView().performItemClick(null, 1, 1);
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertTrue(AppPreferences.getBoolean("move_chapter"));

        // 3.2 s passes the first track's 3 s end, so play carries on into track 1. 2.2 s more
        // passes the end of that last track, and the footer's state becomes 2.
        play(Duration.ofMillis(3200));
        assertEquals(1, service.currentTrack);
        assertTrue(service.isPlaying());
        play(Duration.ofMillis(2200));
        assertEquals(2, footer.state);

        AlertDialog ask = latestDialog();
        assertEquals(main.getString(R.string.audio_read_complete_message), shadowOf(ask).getMessage().toString());
        // The question's custom view is a checkbox; checked before confirming, it is saved as
        // KEY_AUTO_READCOMPLETE.
        CheckBox always = (CheckBox) shadowOf(ask).getView();
        always.setChecked(true);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();

        // Confirming marks the book read (isCompleteReading 1, sync status U) and closes the
        // player and the display helper.
        BookSyncRecord record = dao.getBookSyncRecord("e-G0005");
        assertEquals("1", record.isCompleteReading);
        assertEquals("U", record.lastPageSyncStatusCd);
        assertTrue(AppPreferences.getBoolean("KEY_AUTO_READCOMPLETE"));
        assertFalse(main.popupWindow.isShowing());
        assertFalse(DisplayHelper.getInstance(main).isActive());
    }

    @Test
    public void aSavedPlaceIsOfferedAndPlaysOnFromIt() throws Exception {
        open(atSavedPlace());

        // With a saved place, playback waits until the resume question is answered.
        AlertDialog ask = latestDialog();
        assertEquals(main.getString(R.string.audio_resume_message, 2, "0:01"), shadowOf(ask).getMessage().toString());
        assertFalse(service.isPlaying());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();

        assertEquals(1, service.currentTrack);
        // The upper bound leaves room for the short time that passed while idling after the seek
        // to 1000 ms.
        assertTrue(service.getCurrentPosition() >= 1000 && service.getCurrentPosition() < 1500);
        assertTrue(service.isPlaying());
    }

    @Test
    public void closingBeforeTheSavedPlaceIsAnsweredKeepsIt() throws Exception {
        open(atSavedPlace());
        // Closing while the question is still open must leave the saved track 1 at 1 s in place,
        // not overwrite it with the start of the book.
        click(R.id.audio_ib_close);
        assertEquals(1, dao.getBookSyncRecord("e-G0005").chapterNo);
        assertEquals("1", dao.getBookSyncRecord("e-G0005").startOffset);
    }

    @Test
    public void notificationMediaKeysAudioFocusAndTheCloseButtonDriveThePlayer() throws Exception {
        open(book(null));
        Host.waitFor(() -> service.cover != null);

        NotificationManager manager = main.getSystemService(NotificationManager.class);
        Notification shown = shadowOf(manager).getNotification(AudioBookService.notificationId);
        assertEquals("도시의 밤", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("01 첫 장", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Of the four actions, the tests use 1 for play/pause, 2 for next and 3 for close; the
        // ongoing flag keeps the notification from being swiped away.
        assertEquals(4, shown.actions.length);
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // The notification's play/pause and next buttons start the service with a media key.
        service.onStartCommand(shadowOf(shown.actions[1].actionIntent).getSavedIntent(), 0, 1);
        assertFalse(service.isPlaying());
        // Pausing rebuilds the notification, so action 1 now offers play.
        assertEquals("재생", shadowOf(manager).getNotification(AudioBookService.notificationId).actions[1].title.toString());
        service.onStartCommand(shadowOf(shown.actions[2].actionIntent).getSavedIntent(), 0, 2);
        assertEquals(1, service.currentTrack);
        assertTrue(service.isPlaying());
        // A held key's repeats do nothing.
        Intent repeat = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT,
                new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS, 1));
        service.sessionCallback.onMediaButtonEvent(repeat);
        assertEquals(1, service.currentTrack);

        // A passing loss of audio focus holds the book until focus is back; unplugged headphones pause it.
        AudioManager audio = main.getSystemService(AudioManager.class);
        // The shadow records the last focus request, so the test calls its listener as the system
        // would.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        Host.idle();
        assertFalse(service.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        Host.idle();
        assertTrue(service.isPlaying());
        // The system sends ACTION_AUDIO_BECOMING_NOISY when audio output leaves headphones.
        main.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        Host.idle();
        assertFalse(service.isPlaying());

        // The close action ends the popup, the display helper and the notification, keeps the
        // place at track 1, and unbinds footer.
        service.onStartCommand(shadowOf(shown.actions[3].actionIntent).getSavedIntent(), 0, 3);
        Host.idle();
        assertFalse(main.popupWindow.isShowing());
        assertFalse(DisplayHelper.getInstance(main).isActive());
        assertNull(shadowOf(manager).getNotification(AudioBookService.notificationId));
        assertEquals(1, dao.getBookSyncRecord("e-G0005").chapterNo);
        // getUnboundServiceConnections lists what was passed to unbindService, so footer must be
        // the connection that bound the service.
        assertTrue(shadowOf(main.getApplication()).getUnboundServiceConnections().contains(footer));
    }

    @Test
    public void aMediaKeyFromTheSystemActsOnce() throws Exception {
        open(book(null));
        // Of two tracks, a key acted on twice skips past the last or before the first, and that pauses.
        for (int key : new int[] {KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE}) {
            Host.mediaKey(service.mediaSession, key);
            // Starting on track 0 and playing: NEXT gives track 1 and still playing, PREVIOUS
            // gives track 0 and playing, PLAY_PAUSE gives track 0 and paused.
            assertEquals(key == KeyEvent.KEYCODE_MEDIA_NEXT ? 1 : 0, service.currentTrack);
            assertEquals(key != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, service.isPlaying());
        }
        // The stop key closes the player as its close button does.
        Host.mediaKey(service.mediaSession, KeyEvent.KEYCODE_MEDIA_STOP);
        assertFalse(main.popupWindow.isShowing());
        assertFalse(DisplayHelper.getInstance(main).isActive());
    }
}
