/*
 * Binder that hands bound clients the audio service instance so they can call it directly.
 */
package app.audio;

import android.os.Binder;

import kr.co.belrolor.ebook.play.AudioService;

public final class AudioBinder extends Binder {

    public final AudioService service;

    public AudioBinder(AudioService audioService) {
        this.service = audioService;
    }
}
