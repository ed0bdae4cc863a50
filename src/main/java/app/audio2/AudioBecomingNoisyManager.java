/*
 * Registers receiver for the audio-becoming-noisy broadcast while enabled and unregisters it when
 * disabled; receiverRegistered keeps the two calls paired, so repeated calls with the same value
 * do nothing.
 */
package app.audio2;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;

import androidx.media3.common.util.HandlerWrapper;

import player.PlayerSession;

/**
 * Listens for the audio-becoming-noisy broadcast while enabled and tells the player session.
 */
public final class AudioBecomingNoisyManager {
    public final Context context;
    public final AudioNoisyReceiver receiver;
    public boolean receiverRegistered;

    public AudioBecomingNoisyManager(Context context, HandlerWrapper eventHandler, PlayerSession session) {
        // The application context is used so the registration holds no Activity.
        this.context = context.getApplicationContext();
        this.receiver = new AudioNoisyReceiver(this, eventHandler, session);
    }

    public void setEnabled(boolean enabled) {
        if (enabled && !receiverRegistered) {
            context.registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            receiverRegistered = true;
        } else if (!enabled && receiverRegistered) {
            context.unregisterReceiver(receiver);
            receiverRegistered = false;
        }
    }
}
