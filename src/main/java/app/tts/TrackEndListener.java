package app.tts;

import android.media.AudioTrack;

import app.epub.pagemap.BookChapters;

import kr.co.belrolor.ebook.tts.TTSService;

/**
 * Fires at the end marker of a played clip: moves the service on to the next sentence, or reports
 * 1004 when nothing is left to read.
 */
public final class TrackEndListener implements AudioTrack.OnPlaybackPositionUpdateListener {
    public final TTSService service;

    public TrackEndListener(TTSService service) {
        this.service = service;
    }

    @Override
    public void onMarkerReached(AudioTrack track) {
        if (service.isDestroyed() || !service.isPlaying()) {
            return;
        }
        BookChapters player = service.getPlayer();
        if (player != null && player.advance()) {
            service.startSpeaking();
        } else if (service.getPlaybackCallback() != null) {
            service.getPlaybackCallback().onStateChanged(1004, null);
        }
    }

    @Override
    public void onPeriodicNotification(AudioTrack track) {
    }
}
