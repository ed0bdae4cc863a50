package app.tts;

import android.os.Binder;

import kr.co.belrolor.ebook.tts.TTSService;

/** TTSService's local binder: gives bound clients the service itself. */
public final class NoteActionListener extends Binder {
    public final TTSService service;

    public NoteActionListener(TTSService service) {
        this.service = service;
    }
}
