/*
 * Listens for the system's audio-becoming-noisy broadcast, such as headphones being unplugged. It
 * reacts by posting a NoisyRunnable, which is given this receiver and so its host and session, to
 * the message dispatcher, so the work runs on the dispatcher's thread instead of inside onReceive.
 */
package app.audio2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.media3.common.util.HandlerWrapper;

import player.PlayerSession;

import runnables.NoisyRunnable;

public final class AudioNoisyReceiver extends BroadcastReceiver {
  public final AudioBecomingNoisyManager playbackHost;
  public final PlayerSession playerSession;
  public final HandlerWrapper messageDispatcher;

  public AudioNoisyReceiver(AudioBecomingNoisyManager host, HandlerWrapper dispatcher, PlayerSession session) {
    this.playbackHost = host;
    this.messageDispatcher = dispatcher;
    this.playerSession = session;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
      NoisyRunnable noisyRunnable = new NoisyRunnable(6, this);
      this.messageDispatcher.post(noisyRunnable);
    }
  }
}
