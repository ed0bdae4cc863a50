/*
 * Connects a caller to the bound TTS service. On connection it stores the service in the shared
 * holder, hands it the item to play with the listener, and then applies and clears any pending
 * play data left in the holder. On disconnection it clears the holder's binder, service and
 * pending data.
 */
package app.tts;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import kr.co.belrolor.ebook.tts.TTSService;

import app.epub.pagemap.BookChapters;
import app.util.BuildConstants;

public final class TtsServiceConnection implements ServiceConnection {
    public final TtsConnectionHolder holder;

    public final TtsListener listener;

    public final TtsItem item;

    public TtsServiceConnection(TtsConnectionHolder ttsConnectionHolder, TtsListener ttsListener, TtsItem ttsItem) {
        this.holder = ttsConnectionHolder;
        this.listener = ttsListener;
        this.item = ttsItem;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        // The binder must be a NoteActionListener, whose service field supplies the instance.
        TTSService service = ((NoteActionListener) binder).service;
        TtsConnectionHolder ttsConnectionHolder = this.holder;
        // The holder is filled first, so the branches below and other users of the holder see the
        // new service.
        ttsConnectionHolder.ttsService = service;
        int value = BuildConstants.value;
        TtsItem pending = this.item;
        TtsListener ttsListener = this.listener;
        // With a listener the item plays with it. Without one, the holder's service, just set,
        // plays the item with no listener. Both paths pass true.
        if (ttsListener != null) {
            service.setItemAndPlay(pending, true, ttsListener);
        } else {
            TTSService ttsService = ttsConnectionHolder.ttsService;
            if (ttsService != null) {
                int initFlag = TTSService.NO_FLAGS;
                ttsService.setItemAndPlay(pending, true, null);
            }
        }
        // Pending data is applied once: its play info is reset and set as the player, and speaking
        // starts only for AI TTS. The field is cleared even when no service is held.
        PendingTtsData pendingTtsData = ttsConnectionHolder.pendingData;
        if (pendingTtsData != null) {
            TTSService ttsService = ttsConnectionHolder.ttsService;
            if (ttsService != null) {
                BookChapters ttsPlayInfo = pendingTtsData.ttsPlayInfo;
                boolean isAiTTS = pendingTtsData.isAiTTS;
                ttsPlayInfo.reset();
                ttsService.setPlayer(ttsPlayInfo);
                if (isAiTTS) {
                    ttsService.startSpeaking();
                }
            }
            ttsConnectionHolder.pendingData = null;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        int value = BuildConstants.value;
        TtsConnectionHolder ttsConnectionHolder = this.holder;
        // All three holder fields are cleared, so pending data queued before the disconnect is
        // dropped.
        ttsConnectionHolder.binder = null;
        ttsConnectionHolder.ttsService = null;
        ttsConnectionHolder.pendingData = null;
    }
}
