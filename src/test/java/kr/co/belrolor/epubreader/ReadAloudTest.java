/*
 * Checks reading the book aloud from start to end, from a selection, from the read-aloud panel,
 * from the notification's broadcasts, and from its dialogs, its timer and its audio events.
 * storeBook stores the book and registers a TTSService binder before each test. reading() opens
 * the book and starts reading from the menu. Speech waits until engineStarts() fires the engine's
 * init listener, so each test sets up its case before anything is spoken. Tests then step the main
 * looper with PageScript.play or playUntil and compare the engine's spoken list and the reader's
 * state.
 */
package kr.co.belrolor.epubreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.audio2.ViewerSettings;
import app.tts.TtsConnectionHolder;
import app.tts.TtsManager;
import databinding.SpeedSettingBinding;
import kr.co.belrolor.ebook.SpeedSettingDialog;
import kr.co.belrolor.ebook.tts.TTSService;
import kr.co.belrolor.ebook.ui.custom.WheelView;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import readerbinding.TtsSettingBinding;
import rules.PronunciationCache;
import settings.EnvSetting;

/**
 * Reading the test book (TestBook) aloud, its pages' text given by PageScript as the page script
 * would: the device's engine is Robolectric's TextToSpeech, which reports each utterance done at
 * once; until the test says the engine has started, speech waits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageScript.class)
public class ReadAloudTest {
    /**
     * A group of nine syllables and a space, repeated 50 times and trimmed: 499 characters.
     * Likewise F30 is 299, F10 is 99 and F58 is 579.
     */
    private static final String F50 = "가나다라마바사아자 ".repeat(50).trim();
    private static final String F30 = "가나다라마바사아자 ".repeat(30).trim();
    private static final String F10 = "가나다라마바사아자 ".repeat(10).trim();
    private static final String F58 = "가나다라마바사아자 ".repeat(58).trim();
    /**
     * As reading() shows, page 1 holds "바람" and F50, and page 2 holds LINKS and F30.
     */
    private static final String LINKS = "주석1 물 뒤 웹 메일";
    /** Pages 3 to 6: chapter 1's last page, chapter 2 (its second page has no text), chapter 3. */
    private static final List<String> FROM_PAGE_3 = Arrays.asList(F10, "물", F58, "주석", "1 바람에 붙인 주석.");

    /**
     * Each test stores the book under its own fresh folder.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The app's one engine and service connection belong to the test's application. */
    @After
    public void dropEngineAndConnection() {
        // Both are static and so outlive a test. storeBook clears them too, before each test.
        TtsManager.instance.engine = null;
        ReflectionHelpers.setStaticField(TtsConnectionHolder.class, "instance", null);
    }

    @Before
    public void storeBook() throws Exception {
        // PageScript's answers and recorded scripts are static, so they are reset before every
        // test.
        PageScript.reset();
        TestBook.storeOnDevice(folder.getRoot());
        // Every test starts with speaker 99, the value the AI-voice test expects once the built-in
        // narrator is picked. Tests that want the AI voice set 21 instead.
        ViewerSettings.setTtsSpeaker(99);
        dropEngineAndConnection();
        // the host's part: Android creates TTSService for a binding
        Application app = RuntimeEnvironment.getApplication();
        TTSService service = Robolectric.buildService(TTSService.class).create().get();
        // Registers the service's binder for its component, so the app's bindService reaches this
        // service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TTSService.class), service.onBind(null));
    }

    /** Opens the book at page 1 or 2 and starts reading aloud from the menu; the page's text is there. */
    private static ReadONBookRenderActivity reading(int page) throws Exception {
        ReadONBookRenderActivity reader = TestBook.open().get();
        PageScript.playUntil(() -> reader.bookController != null && reader.bookController.getPageCount() > 0
                && reader.bookController.engine.reader.state == 3);
        if (page == 2) {
            // A tap at the right edge turns to page 2 first.
            EpubReaderTest.tap(reader, 0.9f, 0.5f);
        }
        // A tap in the middle opens the menu, which holds the read-aloud button.
        EpubReaderTest.tap(reader, 0.5f, 0.5f);
        reader.menuDialogFragment.getDialog().findViewById(R.id.viewer_tts_btn).performClick();
        // Returns once the shown page's sentences are loaded. Speech still waits for the engine.
        PageScript.playUntil(() -> !reader.ttsPlayInfo.sentences.isEmpty());
        return reader;
    }

    /** The device's engine reports it has started. */
    private static void engineStarts(ReadONBookRenderActivity reader) {
        // The test calls the shadow engine's init listener with SUCCESS.
        shadowOf(reader.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    private static List<String> spoken(ReadONBookRenderActivity reader) {
        // Robolectric's record of every utterance, in the order given.
        return shadowOf(reader.tts).getSpokenTextList();
    }

    /** Opens the read-aloud settings dialog from the panel. */
    private static TtsSettingBinding settingsDialog(ReadONBookRenderActivity reader) throws Exception {
        click(reader, R.id.reader_tts_setting);
        return (TtsSettingBinding) reader.ttsSettingDialog.getBinding();
    }

    /**
     * Builds a new list, so FROM_PAGE_3 itself is never changed.
     */
    private static List<String> list(List<String> head, List<String> tail) {
        List<String> all = new ArrayList<>(head);
        all.addAll(tail);
        return all;
    }

    private static void click(ReadONBookRenderActivity reader, int id) throws Exception {
        reader.findViewById(id).performClick();
        // Plays about 1.5 s of the looper after the click, so what the click starts can finish.
        PageScript.play();
    }

    private static void broadcast(ReadONBookRenderActivity reader, String action) {
        Intent intent = new Intent(action);
        // Calls every receiver registered in the app for this action, with the reader as context.
        // Delivery happens at once, without the looper.
        for (BroadcastReceiver receiver : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(intent)) {
            receiver.onReceive(reader, intent);
        }
    }

    @Test
    public void theMenuStartsReadingSentenceBySentencePageByPageToTheBooksEndWithTheBookInTheNotification() throws Exception {
        ReadONBookRenderActivity reader = reading(1);
        assertFalse(reader.menuDialogFragment.isShowing());
        assertEquals(View.VISIBLE, reader.binding.ttsPanel.panel.getVisibility());
        assertEquals(View.VISIBLE, reader.binding.ttsPanel.pauseButton.getVisibility());
        Notification notification = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .getNotification(230315);
        assertEquals("바람과 물", notification.extras.getString(Notification.EXTRA_TITLE));
        // Nothing is spoken before the engine reports it has started, even though the panel and
        // the notification are already up.
        assertTrue(spoken(reader).isEmpty());

        engineStarts(reader);
        // State 0 is where reading stops, which is also how the close and end tests finish.
        PageScript.playUntil(() -> reader.ttsState.state == 0);
        // Page 1 ("바람", F50), page 2 (LINKS, F30), then pages 3 to 6.
        assertEquals(list(Arrays.asList("바람", F50, LINKS, F30), FROM_PAGE_3), spoken(reader));
        // past the last page reading ends and the contents open
        assertEquals(6, reader.bookController.currentPage());
        assertTrue(reader.selectionDialog.isShowing());
        PageScript.play();
        // The panel only goes once the looper has run further.
        assertEquals(View.GONE, reader.binding.ttsPanel.panel.getVisibility());
    }

    /** In scroll mode, where the pages after it are jumped to rather than turned. */
    @Test
    public void aSelectionIsReadFromItsStartThenThePagesAfterIt() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(EnvSetting.PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("ScrollMode", true).commit();
        ReadONBookRenderActivity reader = TestBook.open().get();
        PageScript.playUntil(() -> reader.bookController != null && reader.bookController.engine.reader.state == 3);
        // the selection menu's read-aloud item
        SelectionTest.select(reader, "바사아자", "/html[1]/body[1]/p[1]:495;/html[1]/body[1]/p[1]:499;false;0.5940;0.5990;");
        // The place answer spans offsets 495 to 499 of the first paragraph, inside F50. Its units
        // of ten characters begin at 490, so 495 is the sixth syllable, and 495 to 499 covers the
        // last four syllables, "바사아자".
        reader.memoPopup.menuView.findViewById(R.id.selection_menu_tts).performClick();
        PageScript.playUntil(() -> !reader.ttsPlayInfo.sentences.isEmpty());
        // The sentences are ready but the engine has not started, so the state is still 2.
        assertEquals(2, reader.ttsState.state);
        engineStarts(reader);
        PageScript.playUntil(() -> reader.ttsState.state == 0);
        // Reading starts at the selection, skips the rest of F50, and goes on through page 2 and
        // pages 3 to 6.
        assertEquals(list(Arrays.asList("바사아자", LINKS, F30), FROM_PAGE_3), spoken(reader));
    }

    @Test
    public void thePanelsButtonsTurnPagesSkipASentencePausePlayAndClose() throws Exception {
        ReadONBookRenderActivity reader = reading(2);
        click(reader, R.id.reader_tts_next_page);
        // The next-page button loads page 3's one sentence, F10.
        assertEquals(Arrays.asList(F10), reader.ttsPlayInfo.sentences);
        assertEquals(3, reader.bookController.currentPage());
        click(reader, R.id.reader_tts_prev_page);
        assertEquals(Arrays.asList(LINKS, F30), reader.ttsPlayInfo.sentences);
        assertEquals(2, reader.bookController.currentPage());
        // Skips LINKS, so once the engine starts only F30 is spoken.
        click(reader, R.id.reader_tts_next);
        engineStarts(reader);
        assertEquals(Arrays.asList(F30), spoken(reader));

        click(reader, R.id.reader_tts_pause);
        assertEquals(Arrays.asList(F30), spoken(reader));
        assertTrue(reader.ttsState.paused);
        assertEquals(View.VISIBLE, reader.binding.ttsPanel.playButton.getVisibility());
        // Play speaks F30 again, starting from the start of that sentence.
        reader.findViewById(R.id.reader_tts_play).performClick();
        assertEquals(Arrays.asList(F30, F30), spoken(reader));
        // Paused again, so the close below comes while reading is paused.
        click(reader, R.id.reader_tts_pause);

        click(reader, R.id.reader_tts_close);
        // Closing drops the shared engine only later, so the test waits for that before checking
        // the engine is shut down and the receiver is gone.
        PageScript.playUntil(() -> TtsManager.instance.engine == null);
        PageScript.play();
        assertEquals(0, reader.ttsState.state);
        assertTrue(shadowOf(reader.tts).isShutdown());
        assertEquals(View.GONE, reader.binding.ttsPanel.panel.getVisibility());
        assertNull(reader.ttsToggleReceiver);
        assertEquals(Arrays.asList(F30, F30), spoken(reader));
    }

    @Test
    public void theNotificationsControlsGoToTheNextAndPreviousSentencePauseResumeAndEnd() throws Exception {
        ReadONBookRenderActivity reader = reading(2);
        // TTS_NEXT moves to F30 before the engine starts, so F30 is spoken first.
        broadcast(reader, "TTS_NEXT");
        engineStarts(reader);
        broadcast(reader, "TTS_TOGGLE");
        PageScript.play();
        assertEquals(Arrays.asList(F30), spoken(reader));
        assertTrue(reader.ttsState.paused);
        // TTS_PREV goes back to LINKS while paused, and TTS_TOGGLE resumes with it.
        broadcast(reader, "TTS_PREV");
        broadcast(reader, "TTS_TOGGLE");
        assertEquals(Arrays.asList(F30, LINKS), spoken(reader));

        broadcast(reader, "TTS_END");
        PageScript.play();
        assertEquals(0, reader.ttsState.state);
        // Ending speaks nothing more and reopens the menu.
        assertEquals(Arrays.asList(F30, LINKS), spoken(reader));
        assertTrue(reader.menuDialogFragment.isShowing());
        // ended from the notification, the screen is kept on until a page shows again
        assertTrue(reader.keepScreenOn);
        // Tapping the right edge turns the page, which clears keepScreenOn and leaves no pending
        // task.
        EpubReaderTest.tap(reader, 0.9f, 0.5f);
        assertFalse(reader.keepScreenOn);
        assertNull(reader.pendingTask);
    }

    @Test
    public void theSpeedDialogStoresTheSpeedTheEngineTakesItAndReadingGoesOn() throws Exception {
        ReadONBookRenderActivity reader = reading(1);
        click(reader, R.id.reader_tts_speed);
        // Opening the speed dialog pauses reading.
        assertTrue(reader.ttsState.paused);
        SpeedSettingDialog dialog = (SpeedSettingDialog) reader.getSupportFragmentManager().findFragmentByTag("SpeedSettingDialog");
        ((SpeedSettingBinding) dialog.getBinding()).readOnTtsSettingSpeedWheelView.setCurrentItem(14);
        dialog.dismiss();
        // Wheel item 14 stores a speed of 1.5. The engine's private parameter bundle then carries
        // a rate of 150, and reading resumes when the dialog is dismissed.
        assertEquals(1.5f, ViewerSettings.getTtsSpeed(), 0f);
        assertEquals(150, ((Bundle) ReflectionHelpers.getField(reader.tts, "mParams")).getInt("rate"));
        assertTrue(reader.ttsState.playing);

        // The settings dialog pauses reading in the same way.
        click(reader, R.id.reader_tts_setting);
        assertTrue(reader.ttsSettingDialog.isShowing());
        assertTrue(reader.ttsState.paused);

        // brought back by the system without its listener, the speed dialog closes and keeps the speed
        new SpeedSettingDialog().show(reader.getSupportFragmentManager(), "restored");
        // Runs the restored dialog's transaction now. It closes without a listener, and the stored
        // speed stays 1.5.
        reader.getSupportFragmentManager().executePendingTransactions();
        assertEquals(1.5f, ViewerSettings.getTtsSpeed(), 0f);
    }

    @Test
    public void theSpeedAndToneChangedInTheSettingsDialogGoToTheEngine() throws Exception {
        ReadONBookRenderActivity reader = reading(1);
        TtsSettingBinding binding = settingsDialog(reader);
        binding.readOnTtsSettingSpeedUpBtn.performClick();
        binding.readOnTtsSettingToneDownBtn.performClick();
        reader.ttsSettingDialog.dismiss();
        PageScript.play();
        Bundle params = (Bundle) ReflectionHelpers.getField(reader.tts, "mParams");
        // One step up in speed and one step down in tone give a rate of 110 and a pitch of 90.
        assertEquals(110, params.getInt("rate"));
        assertEquals(90, params.getInt("pitch"));
    }

    /**
     * The AI voice is held preparing its first sentence (under PronunciationCache's lock) while the
     * narrator changes, so its own fallback to the device's engine cannot come first.
     */
    @Test
    public void theBuiltInNarratorChosenWhileTheAiVoiceReadsReadsOnAndStaysStored() throws Exception {
        // Speaker 21 turns the AI voice on, as the assertion below confirms.
        ViewerSettings.setTtsSpeaker(21);
        // The lock is held for the whole test, so the AI voice's first preparation stays blocked
        // until the speaker has been set back to 21.
        synchronized (PronunciationCache.entries) {
            ReadONBookRenderActivity reader = reading(1);
            assertTrue(reader.aiVoice);
            engineStarts(reader);
            reader.findViewById(R.id.reader_tts_setting).performClick();
            // Runs the dialog's pending transaction so its binding exists before it is clicked.
            reader.getSupportFragmentManager().executePendingTransactions();
            ((TtsSettingBinding) reader.ttsSettingDialog.getBinding()).ttsSpeakerSelectionInner.performClick();
            reader.ttsSettingDialog.dismiss();
            // The device's engine has spoken "바람" once. The narrator change speaks nothing new.
            assertEquals(Arrays.asList("바람"), spoken(reader));
            PageScript.play();
            // After playing on, speaker 99 is still stored.
            assertEquals(99, ViewerSettings.getTtsSpeaker());
            // the held preparation goes on with the narrator it was started for
            ViewerSettings.setTtsSpeaker(21);
        }
    }

    @Test
    public void anAiNarratorChosenWhileTheDevicesEngineReadsTakesTheNextSentence() throws Exception {
        ReadONBookRenderActivity reader = reading(1);
        engineStarts(reader);
        settingsDialog(reader).ttsSpeakerSelectionWoman.performClick();
        reader.ttsSettingDialog.dismiss();
        assertTrue(reader.aiVoice);
        // The change speaks nothing at once. Only the device engine's first "바람" is in the list.
        assertEquals(Arrays.asList("바람"), spoken(reader));
        // without its model the AI voice hands reading back to the device's engine, which reads on
        PageScript.playUntil(() -> reader.ttsState.state == 0);
        // "바람" comes twice: once from the device's engine before the change, and once more when
        // reading comes back to the device's engine.
        assertEquals(list(Arrays.asList("바람", "바람", F50, LINKS, F30), FROM_PAGE_3), spoken(reader));
    }

    /** The panel's page button, then pause at once: once the page shows, reading is still paused. */
    private static void turnAndPause(ReadONBookRenderActivity reader, int button, int page) throws Exception {
        reader.findViewById(button).performClick();
        // The pause lands before the turn has finished.
        reader.findViewById(R.id.reader_tts_pause).performClick();
        PageScript.play();
        assertEquals(page, reader.bookController.currentPage());
        assertTrue(reader.ttsState.paused);
        // Only page 2's first sentence has been spoken. Each of the three calls in the test checks
        // that this stays so.
        assertEquals(Arrays.asList(LINKS), spoken(reader));
    }

    /** Play, after page 2's first sentence: page 3, shown, is read from its top, then the pages after it to the end. */
    private static void playReadsFromPage3(ReadONBookRenderActivity reader) throws Exception {
        click(reader, R.id.reader_tts_play);
        PageScript.playUntil(() -> reader.ttsState.state == 0);
        // After LINKS come all of pages 3 to 6, starting with page 3's F10.
        assertEquals(list(Arrays.asList(LINKS), FROM_PAGE_3), spoken(reader));
    }

    @Test
    public void aPauseWhileThePageTurnsEitherWayHoldsAndPlayReadsThePageShownFromItsTop() throws Exception {
        ReadONBookRenderActivity reader = reading(2);
        engineStarts(reader);
        turnAndPause(reader, R.id.reader_tts_next_page, 3);
        turnAndPause(reader, R.id.reader_tts_prev_page, 2);
        turnAndPause(reader, R.id.reader_tts_next_page, 3);
        playReadsFromPage3(reader);
    }

    @Test
    public void playPressedWhileAPageTurnsReadsTheNewPageOnceItShows() throws Exception {
        ReadONBookRenderActivity reader = reading(2);
        engineStarts(reader);
        click(reader, R.id.reader_tts_pause);
        // The page is turned while reading is paused, and play is pressed after that.
        reader.findViewById(R.id.reader_tts_next_page).performClick();
        playReadsFromPage3(reader);
    }

    /**
     * While the device's engine reads page 2: page 4, two on (past its chapter's end), is read once
     * from its top, then on to the end; a third press, while chapter 2 is laid out, does nothing.
     */
    @Test
    public void nextPagePressedTwiceOrMoreAtOnceReadsThePageShownOnceFromItsTop() throws Exception {
        ReadONBookRenderActivity reader = reading(2);
        engineStarts(reader);
        for (int i = 0; i < 3; i++) {
            reader.findViewById(R.id.reader_tts_next_page).performClick();
        }
        PageScript.playUntil(() -> reader.ttsState.state == 0);
        // Page 3 (F10) is passed over: after LINKS, reading starts at page 4 ("물") and goes to the
        // end.
        assertEquals(list(Arrays.asList(LINKS), FROM_PAGE_3.subList(1, 5)), spoken(reader));
        // the text was asked for of pages 2, 4, 5 and 6 alone, once each (an answer for page 3, passed over, would be read on a device)
        assertEquals(4, PageScript.scripts.stream().filter(script -> script.startsWith("TTSCalc.getPageText(")).count());
    }

    /** The second press a moment after the first, once page 2's text is asked for: that answer is not read on page 3. */
    @Test
    public void nextPagePressedAgainBeforeThePagesTextCameReadsOnlyThePageShown() throws Exception {
        ReadONBookRenderActivity reader = reading(1);
        engineStarts(reader);
        reader.findViewById(R.id.reader_tts_next_page).performClick();
        // Runs the looper once, so page 2's text is asked for before the second press arrives.
        shadowOf(Looper.getMainLooper()).idle();
        reader.findViewById(R.id.reader_tts_next_page).performClick();
        PageScript.playUntil(() -> reader.ttsState.state == 0);
        // Page 2's text is never spoken. Reading goes from "바람" straight to page 3.
        assertEquals(list(Arrays.asList("바람"), FROM_PAGE_3), spoken(reader));
    }

    @Test
    public void theSpeedValueTappedShowsItsWheelAndADragOnItInTheDialogSetsTheRate() throws Exception {
        ReadONBookRenderActivity reader = reading(1);
        TtsSettingBinding binding = settingsDialog(reader);
        binding.readOnTtsSettingSpeedText.performClick();
        PageScript.play();
        WheelView wheel = binding.readOnTtsSettingSpeedWheelView;
        View root = reader.ttsSettingDialog.getDialog().getWindow().getDecorView();
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        // the dialog scrolled the wheel into its view
        assertTrue(wheel.isShown() && wheel.getHeight() > 0 && at[1] >= 0 && at[1] + wheel.getHeight() <= root.getHeight());
        // a finger drawn up it by two rows through the dialog's window, held still, let go
        float x = at[0] + wheel.getWidth() / 2f, y = at[1] + wheel.getHeight() - 1f, dy = 2 * wheel.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 6; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Events 0 to 4 come 50 ms apart (0 to 200 ms). The fifth is a move at the same spot
            // at 1000 ms, which holds the finger still, and the sixth lifts it at 1200 ms.
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + (i < 5 ? i * 50 : i * 200), action, x, y - dy * Math.min(i, 4) / 4, 0));
        }
        reader.ttsSettingDialog.dismiss();
        PageScript.play();
        // The drag leaves the engine with a rate of 120.
        assertEquals(120, ((Bundle) ReflectionHelpers.getField(reader.tts, "mParams")).getInt("rate"));
    }

    @Test
    public void thePreviousPageFromAChaptersFirstPageReadsTheLastPageOfTheChapterBefore() throws Exception {
        ReadONBookRenderActivity reader = reading(2);
        click(reader, R.id.reader_tts_next_page);
        click(reader, R.id.reader_tts_next_page);
        // Two presses from page 2 reach page 4, the start of chapter 2, whose sentences are "물"
        // and F58.
        assertEquals(Arrays.asList("물", F58), reader.ttsPlayInfo.sentences);
        click(reader, R.id.reader_tts_prev_page);
        assertEquals(3, reader.bookController.currentPage());
        // Going back lands on page 3, chapter 1's last page, and loads its single sentence, F10.
        assertEquals(Arrays.asList(F10), reader.ttsPlayInfo.sentences);
    }


    @Test
    public void theSleepTimerCountsDownWhileReadingHoldsWhilePausedAndEndsReading() throws Exception {
        ReadONBookRenderActivity reader = reading(1);
        click(reader, R.id.reader_tts_timer);
        // The minutes list is the first child of the content view of the window selectionHandler
        // shows.
        ListView minutes = (ListView) ((ViewGroup) reader.selectionHandler.findViewById(android.R.id.content)).getChildAt(0);
        minutes.performItemClick(null, 0, 0);
        PageScript.play();
        // The first item gives 900 seconds, which the clock shows as "00:1…". The range allows a
        // few seconds already counted down.
        assertTrue(reader.ttsTimerSeconds > 890 && reader.ttsTimerSeconds <= 900);
        assertTrue(reader.binding.bottomLayout.clockText.getText().toString().startsWith("00:1"));

        click(reader, R.id.reader_tts_pause);
        int left = reader.ttsTimerSeconds;
        Thread.sleep(1500);
        // While paused, 1.5 s of real time passes and the count does not change.
        assertEquals(left, reader.ttsTimerSeconds);
        reader.findViewById(R.id.reader_tts_play).performClick();
        // Setting one second left lets the timer run out right away. Running out ends reading and
        // clears the timer thread.
        reader.ttsTimerSeconds = 1;
        PageScript.playUntil(() -> reader.ttsState.state == 0 && reader.timerThread == null);
        assertEquals(0, reader.ttsTimerSeconds);
        assertNull(reader.timerThread);
    }

    @Test
    public void audioFocusLossAndCallsPauseAndResumeAndAHeadsetGoingEndsReading() throws Exception {
        ReadONBookRenderActivity reader = reading(1);
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(reader.getSystemService(AudioManager.class))
                .getLastAudioFocusRequest().listener;
        // A transient loss of audio focus pauses reading, and regaining focus resumes it.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertTrue(reader.ttsState.paused);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(reader.ttsState.playing);

        TelephonyManager phone = reader.getSystemService(TelephonyManager.class);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertTrue(reader.ttsState.paused);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        // Going back to idle after a call does not resume reading at once. It resumes later, so
        // the test waits for playing.
        assertTrue(reader.ttsState.paused);
        PageScript.playUntil(() -> reader.ttsState.playing);
        assertEquals(View.VISIBLE, reader.binding.ttsPanel.pauseButton.getVisibility());

        broadcast(reader, BluetoothDevice.ACTION_ACL_DISCONNECTED);
        assertEquals(0, reader.ttsState.state);
        // A Bluetooth link dropping ends reading and gives up focus with the same listener that
        // requested it.
        assertEquals(focus, shadowOf(reader.getSystemService(AudioManager.class)).getLastAbandonedAudioFocusListener());
    }

    @Test
    public void theAiVoiceWithoutItsModelFallsBackToTheDevicesEngine() throws Exception {
        ViewerSettings.setTtsSpeaker(21);
        ReadONBookRenderActivity reader = reading(1);
        // the service was handed the sentences (below); its failure may come before or after this
        PageScript.playUntil(() -> !reader.aiVoice);
        // The service connection stays up after the fallback.
        assertTrue(TtsConnectionHolder.Companion.getInstance(reader).isConnected());
        engineStarts(reader);
        assertEquals("바람", spoken(reader).get(0));
        // The service's player is the reader's own play info.
        assertEquals(reader.ttsPlayInfo, TtsConnectionHolder.Companion.getInstance(reader).ttsService.getPlayer());
    }
}
