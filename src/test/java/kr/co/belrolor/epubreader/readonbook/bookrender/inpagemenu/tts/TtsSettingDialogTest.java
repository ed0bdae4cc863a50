/*
 * Drives the read-aloud settings dialog end to end under Robolectric. It inserts a shelf record,
 * opens the reader with the shelf's intent, stores voice 21 and opens the dialog through the
 * reader's TTS menu listener. The test then works through the narrator rows, sample playback,
 * narrator choice, a failed model download, the speed and tone steps, the switches and closing.
 * Each choice is checked in two places: in ViewerSettings or AppPreferences, where it is stored,
 * and in the dialog's own fields and views.
 */
package kr.co.belrolor.epubreader.readonbook.bookrender.inpagemenu.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.List;

import app.audio2.ViewerSettings;
import app.entity.BookDatabaseHolder;
import app.entity.BookInfo;
import app.entity.BookInfoRecord;
import app.entity.BookSyncRecord;
import app.entity.PurchaseRecord;
import app.fontsetting.TtsMenuClickListener;
import app.util.AppPreferences;
import kr.co.belrolor.ebook.ui.custom.TTSNarratorRadioBtn;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.host.Host;
import readerbinding.TtsSettingBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The read-aloud settings as the reader's TTS widget opens them: narrators, samples, model download, speed and tone, switches. */
@RunWith(RobolectricTestRunner.class)
public class TtsSettingDialogTest {
    @Test
    public void settingsDialogChoosesNarratorPlaysSampleAndStoresSettings() throws Exception {
        // The intent below names this record by its content_uuid, so it goes into the main-thread
        // database before the reader is built.
        BookDatabaseHolder.bookInfoDatabaseMainThread.recordDao().insertBookinfo(new BookInfo(
                new BookInfoRecord("uid-t1", "t1", "e-t1", "epub", null, 0, null, "/books/t1.epub", "shelf", "2026-12-01",
                        null, null, null, 0),
                new PurchaseRecord("uid-t1", "t1", null, "e-t1", "소나기", "황순원", "출판사", 0, 0, "1", "1", "2", "epub",
                        null, null, null, null, 0, null, null, 0, null, 0, null, "2026-12-31", null, null, 0, 0, null, null,
                        null, 0, 0, 0, 0), new BookSyncRecord("e-t1"), 0));
        // the reader as the shelf opens an EPUB behind the integrity check
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadONBookRenderActivity.class)
                .putExtra("content_uuid", "uid-t1").putExtra("docType", "epub");
        ReadONBookRenderActivity reader = Robolectric.buildActivity(ReadONBookRenderActivity.class, intent).setup().get();
        // The speaker is stored before the dialog opens, so the first woman row should start
        // checked.
        ViewerSettings.setTtsSpeaker(21);

        // The dialog shows only after the main looper runs, so idle comes before reading
        // reader.ttsSettingDialog.
        new TtsMenuClickListener(reader, 3).onClick(null);
        Host.idle();
        TTSSettingDialogFragment dialog = (TTSSettingDialogFragment) reader.ttsSettingDialog;
        TtsSettingBinding binding = (TtsSettingBinding) dialog.getBinding();
        // Host.texts walks the activity window and every showing dialog, so the labels inside the
        // dialog are counted.
        List<String> texts = Host.texts(reader);
        assertTrue(texts.toString(), texts.containsAll(List.of("여성 1", "여성 2", "여성 3", "남성", "내장TTS (삼성)", "읽기 속도")));
        assertTrue(binding.ttsSpeakerSelectionWoman.getBinding().radioButton.isChecked());
        // voice 21 ships with the app; the others are downloaded first
        assertEquals(View.GONE, binding.ttsSpeakerSelectionWoman.getBinding().downloadButton.getVisibility());
        assertEquals(View.VISIBLE, binding.ttsSpeakerSelectionWoman2.getBinding().downloadButton.getVisibility());

        // a narrator's sample plays from the assets until it ends
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(250, 0));
        TTSNarratorRadioBtn woman2 = binding.ttsSpeakerSelectionWoman2;
        // A sample click sets playingVoice to that row's voice, 22 here; the shadow player's
        // completion callback then resets it to -1.
        woman2.getBinding().samplePlayButton.performClick();
        assertEquals(22, dialog.playingVoice);
        shadowOf(dialog.mediaPlayer).invokeCompletionListener();
        assertEquals(-1, dialog.playingVoice);

        // choosing a narrator stores it
        woman2.performClick();
        assertEquals(22, ViewerSettings.getTtsSpeaker());
        // The radio buttons act as one group, so checking woman2 unchecks the first row.
        assertTrue(woman2.getBinding().radioButton.isChecked());
        assertFalse(binding.ttsSpeakerSelectionWoman.getBinding().radioButton.isChecked());

        // the built-in row chooses the device's voice
        binding.ttsSpeakerSelectionInner.performClick();
        // The built-in row stores speaker 99 in place of a downloaded voice.
        assertEquals(99, ViewerSettings.getTtsSpeaker());
        assertTrue(binding.ttsSpeakerSelectionInner.getBinding().radioButton.isChecked());
        assertFalse(woman2.getBinding().radioButton.isChecked());

        // its model comes from the model server's stand-in, which has none
        woman2.getBinding().downloadButton.performClick();
        // The answer arrives on another thread, so the main looper runs for up to 30 s; waitFor
        // does not fail on timeout, which is why the toast is asserted again.
        Host.waitFor(() -> "다운로드에 실패했습니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("다운로드에 실패했습니다.", ShadowToast.getTextOfLatestToast());
        // After the failure the download button is enabled again for another try.
        assertTrue(woman2.getBinding().downloadButton.isEnabled());

        // speed and tone step through their tables; the switches store their settings
        float speed = ViewerSettings.getTtsSpeed();
        // The speed is compared with the value read before the click, not with a fixed number.
        binding.readOnTtsSettingSpeedUpBtn.performClick();
        assertTrue(ViewerSettings.getTtsSpeed() > speed);
        // The shown label comes from ttsSpeedLabels at the wheel's current index.
        assertEquals(AppPreferences.ttsSpeedLabels[binding.readOnTtsSettingSpeedWheelView.getCurrentItem()],
                binding.readOnTtsSettingSpeedText.getText().toString());
        binding.readOnTtsSettingToneDownBtn.performClick();
        assertTrue(ViewerSettings.getTtsTone() < 1.0f);
        binding.readOnTtsSwitchOtherMediaPlaying.performClick();
        assertTrue(AppPreferences.getBoolean("AL_TTS_OTHERMEDIAPLAYING"));
        // The split row is toggled through its inner switchView, not the row itself.
        binding.readOnTtsSwitchSettingSplit.switchView.performClick();
        assertTrue(ViewerSettings.isTtsSplit());

        binding.closeHeader.cancelButton.performClick();
        // Dismissal runs on the main looper, so idle comes before isShowing is checked.
        Host.idle();
        assertFalse(dialog.isShowing());
    }
}
