package kr.co.belrolor.ebook.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.audio2.ViewerSettings;
import app.epub.pagemap.BookChapters;
import app.tts.PendingTtsData;
import app.tts.TtsConnectionHolder;
import app.tts.TtsItem;
import app.tts.TtsListener;
import kr.co.belrolor.host.Host;
import preprocess.TextPreprocessor;
import rules.PronunciationCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

/** The AI voice service as the reader starts it through TtsConnectionHolder: notification, text front end, model, controls, end. */
@RunWith(RobolectricTestRunner.class)
public class TtsServiceTest {
    @Test
    public void boundServiceShowsTheBookPreparesItsSentenceAndEndsAtTheHiddenModel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ViewerSettings.setTtsSpeaker(21);
        // the host's part: Android creates the service for the binding and hands its binder on
        ServiceController<TTSService> controller = Robolectric.buildService(TTSService.class).create();
        TTSService service = controller.get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TTSService.class), service.onBind(null));

        List<String> events = Collections.synchronizedList(new ArrayList<>());
        TtsListener listener = new TtsListener() {
            @Override
            public void onStateChanged(Integer code, String message) {
                events.add(String.valueOf(code));
            }

            @Override
            public void onError(Integer code, String message) {
                events.add(code + " " + message);
            }
        };
        BookChapters chapters = new BookChapters();
        chapters.sentences.add("game에서 사과 3개를 샀다.");
        chapters.selectedLine = 1;
        TtsConnectionHolder holder = TtsConnectionHolder.Companion.getInstance(app);
        holder.bind(new TtsItem("b1", "소나기", "황순원", "", true), listener, new PendingTtsData(0, chapters, true));
        Host.waitFor(() -> events.stream().anyMatch(e -> e.startsWith("2001")));

        assertTrue(holder.isConnected());
        assertEquals(0, chapters.selectedLine);
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(230315);
        assertEquals("소나기", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("황순원", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(4, notification.actions.length);
        assertEquals("소나기", service.getCurrentItem().title);
        // the sentence went through the text front end before the model was asked for
        assertEquals("ᄀ ᅦ ᄋ ᅵ ᄆ ᅦ ᄉ ᅥ ᄉ ᅡ ᄀ ᅪ ᄉ ᅦ ᄀ ᅢ ᄅ ᅳ ᆯ ᄉ ᅡ ᆮ ᄄ ᅡ .",
                PronunciationCache.entries.get("game에서 사과 3개를 샀다."));
        // the model is kept encoded with a hidden key: the AI path ends there and the reader falls back
        String error = events.stream().filter(e -> e.startsWith("2001")).findFirst().get();
        assertTrue(error, error.startsWith("2001 TTS 모델 로드 실패"));
        assertTrue(events.contains("3000"));

        // the notification's play/pause button comes back to the service, which tells the reader
        Intent toggle = shadowOf(notification.actions[1].actionIntent).getSavedIntent();
        service.onStartCommand(toggle, 0, 1);
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals("TTS_TOGGLE", broadcasts.get(broadcasts.size() - 1).getAction());
        // a media key passed in as the system does tells the reader once
        int sent = broadcasts.size();
        Host.mediaKey(ReflectionHelpers.getField(service, "mediaSession"), KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals(sent + 1, broadcasts.size());
        assertEquals("TTS_NEXT", broadcasts.get(sent).getAction());

        holder.release();
        assertFalse(holder.isConnected());
        controller.destroy();
        assertEquals("TTS_END", broadcasts.get(broadcasts.size() - 1).getAction());
        assertFalse(TextPreprocessor.initialized);
        assertNotNull(notification.contentIntent);
    }
}
