/*
 * Routes media session callbacks to one of three owners chosen by an integer type: a TTS service,
 * a book render activity or an audiobook service, each cast from the stored context wrapper. For
 * the TTS service, play, pause, skip and close become broadcasts of intents the service holds. For
 * the audiobook service they become direct calls on it. The activity only receives media button
 * key events. Other type values fall into the default branches, which do nothing, or for media
 * buttons take the audiobook path.
 */
package app.tts;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;


import app.logon.LogonPresenter;
import kr.co.belrolor.ebook.audiobook.AudioBookService;
import kr.co.belrolor.ebook.tts.TTSService;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

import app.util.BuildConstants;
import playback.PlaybackController;
import audio.AudioFooterHolder;
import player.DisplayHelper;

public final class MediaSessionCallback extends android.support.v4.media.session.MediaSessionCompat.Callback {
    // 0: TTSService, 1: ReadONBookRenderActivity, 2: AudioBookService
    public final int type;

    /**
     * Must be an instance of the class matching type, since every branch casts it without
     * checking.
     */
    public final ContextWrapper context;

    public MediaSessionCallback(ContextWrapper contextWrapper, int type) {
        this.type = type;
        this.context = contextWrapper;
    }

    @Override
    public final void onCustomAction(String action, Bundle extras) {
        switch (this.type) {
            case 0: {
                int value = BuildConstants.value;
                TTSService ttsService = (TTSService) this.context;
                // Only the service's own close action is acted on, by broadcasting its end intent.
                if (action.equals(ttsService.closeAction)) {
                    ttsService.sendBroadcast(ttsService.endIntent);
                }
                return;
            }
            case 2: {
                int value = BuildConstants.value;
                AudioBookService audioBookService = (AudioBookService) this.context;
                // On the audiobook close action, an existing presenter's footer is deactivated.
                // Without a presenter, the display helper for the application context is stopped
                // instead.
                if (action.equals(audioBookService.customAction)) {
                    LogonPresenter logonPresenter = audioBookService.logonPresenter;
                    if (logonPresenter != null) {
                        ((AudioFooterHolder) logonPresenter.target).setActive(false);
                    } else {
                        Context applicationContext = audioBookService.getApplicationContext();
                        DisplayHelper.getInstance(applicationContext).stop();
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final boolean onMediaButtonEvent(Intent mediaButtonEvent) {
        // Media button intents are still passed on to the base class, and its result is returned on
        // every path. A key it leaves is handled here once and reported handled, so the session does
        // not act on it again through onPlay / onSkipToNext.
        switch (this.type) {
            case 0: {
                String action = mediaButtonEvent.getAction();
                int value = BuildConstants.value;
                // Only media button intents that carry a key event can reach the service. Every
                // other action goes straight to the base class.
                if (!"android.media.AUDIO_BECOMING_NOISY".equals(action) && "android.intent.action.MEDIA_BUTTON".equals(action)) {
                    KeyEvent keyEvent = mediaButtonEvent.getParcelableExtra("android.intent.extra.KEY_EVENT");
                    if (keyEvent == null) {
                        return super.onMediaButtonEvent(mediaButtonEvent);
                    }
                    TTSService ttsService = (TTSService) this.context;
                    int initFlag = TTSService.NO_FLAGS;
                    // Because of the short-circuit, the service's handleMediaKey runs only when
                    // the base class returns false.
                    return super.onMediaButtonEvent(mediaButtonEvent) || ttsService.handleMediaKey(keyEvent);
                }
                return super.onMediaButtonEvent(mediaButtonEvent);
            }
            case 1: {
                String action = mediaButtonEvent.getAction();
                int value = BuildConstants.value;
                // Unlike the other types, the activity receives the key whatever the base class
                // does, and the base class result is returned afterwards.
                if ("android.intent.action.MEDIA_BUTTON".equals(action)) {
                    KeyEvent keyEvent = mediaButtonEvent.getParcelableExtra("android.intent.extra.KEY_EVENT");
                    if (keyEvent == null) {
                        return super.onMediaButtonEvent(mediaButtonEvent);
                    }
                    ((ReadONBookRenderActivity) this.context).dispatchKeyEvent(keyEvent);
                }
                return super.onMediaButtonEvent(mediaButtonEvent);
            }
            default: {
                String action = mediaButtonEvent.getAction();
                int value = BuildConstants.value;
                if (!"android.media.AUDIO_BECOMING_NOISY".equals(action) && "android.intent.action.MEDIA_BUTTON".equals(action)) {
                    KeyEvent keyEvent = mediaButtonEvent.getParcelableExtra("android.intent.extra.KEY_EVENT");
                    if (keyEvent == null) {
                        return super.onMediaButtonEvent(mediaButtonEvent);
                    }
                    // In the same order as type 0, the audiobook service sees the key only if the
                    // base class leaves it.
                    return super.onMediaButtonEvent(mediaButtonEvent) || ((AudioBookService) this.context).handleMediaKey(keyEvent);
                }
                return super.onMediaButtonEvent(mediaButtonEvent);
            }
        }
    }

    @Override
    public final void onPause() {
        // Type 0 sends the same play/pause toggle broadcast as onPlay, while type 2 pauses directly.
        switch (this.type) {
            case 0: {
                int value = BuildConstants.value;
                TTSService ttsService = (TTSService) this.context;
                ttsService.sendBroadcast(ttsService.toggleIntent);
                return;
            }
            case 2:
                ((AudioBookService) this.context).pause();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPlay() {
        switch (this.type) {
            case 0: {
                int value = BuildConstants.value;
                TTSService ttsService = (TTSService) this.context;
                ttsService.sendBroadcast(ttsService.toggleIntent);
                return;
            }
            case 2: {
                AudioBookService audioBookService = (AudioBookService) this.context;
                // Audiobook play starts playback of the service's current track through the static
                // helper rather than toggling.
                AudioBookService.startPlayback(audioBookService, audioBookService.currentTrack, 1);
                return;
            }
            default:
                return;
        }
    }

    /**
     * Requests to play a given media id are ignored for every type.
     */
    @Override
    public final void onPlayFromMediaId(String mediaId, Bundle extras) {
    }

    @Override
    public final void onSeekTo(long position) {
        // Only the audiobook service seeks; the other types ignore the request.
        switch (this.type) {
            case 2:
                AudioBookService audioBookService = (AudioBookService) this.context;
                PlaybackController playbackController = audioBookService.playbackController;
                if (playbackController != null) {
                    playbackController.seekTo(position);
                }
                // From API 29 on, the playback state is republished right after seeking so the
                // session reflects the new position.
                if (Build.VERSION.SDK_INT >= 29) {
                    android.support.v4.media.session.MediaSessionCompat mediaSession = audioBookService.mediaSession;
                    if (mediaSession != null) {
                        // State 3 is STATE_PLAYING and 2 is STATE_PAUSED. Speed is 0 while paused,
                        // so the session does not advance the position from the elapsed-realtime
                        // stamp.
                        int state = audioBookService.isPlaying() ? 3 : 2;
                        long currentPosition = audioBookService.getCurrentPosition();
                        float speed = audioBookService.isPlaying() ? audioBookService.playbackSpeed : 0.0f;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // Action 256 is ACTION_SEEK_TO, the only action advertised in this state.
                        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder().setState(state, currentPosition, speed, elapsedRealtime).setActions(256L).build());
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSkipToNext() {
        switch (this.type) {
            case 0: {
                TTSService ttsService = (TTSService) this.context;
                // TTS skips are broadcasts of the service's next and previous intents, like play
                // and pause.
                ttsService.sendBroadcast(ttsService.nextIntent);
                return;
            }
            case 2:
                ((AudioBookService) this.context).skip(true);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSkipToPrevious() {
        switch (this.type) {
            case 0: {
                TTSService ttsService = (TTSService) this.context;
                ttsService.sendBroadcast(ttsService.prevIntent);
                return;
            }
            case 2:
                ((AudioBookService) this.context).skip(false);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStop() {
        // Stopping ends the owning service (type 2 as its close action), and type 1 does nothing.
        switch (this.type) {
            case 0:
                ((TTSService) this.context).stopSelf();
                return;
            case 2:
                // A null extras bundle is passed, which onCustomAction never reads.
                onCustomAction(((AudioBookService) this.context).customAction, null);
                return;
            default:
                return;
        }
    }
}
