package app.fontsetting;

import android.speech.tts.TextToSpeech;

import java.util.HashMap;

import app.epub.pagemap.BookChapters;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/**
 * Read-aloud step on the page; kind 5 speaks the sentence ttsPlayInfo points at (after advance
 * moved it on), with the sentence as utterance id so its end is reported.
 */
public final class PageAdvanceTask implements Runnable {
    public final ReadONBookRenderActivity activity;
    public final int kind;

    public PageAdvanceTask(ReadONBookRenderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ReadONBookRenderActivity activity = this.activity;
        switch (this.kind) {
            case 5: {
                BookChapters playInfo = activity.ttsPlayInfo;
                TextToSpeech tts = activity.tts;
                if (tts == null || activity.ttsState.stopped || playInfo.selectedLine >= playInfo.sentences.size()) {
                    return;
                }
                String text = playInfo.sentences.get(playInfo.selectedLine);
                HashMap<String, String> params = activity.utteranceParams;
                params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, text);
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, params);
                return;
            }
            default:
                return;
        }
    }
}
