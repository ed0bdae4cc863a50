/*
 * Tracks the player's audio focus and sits between the system AudioManager and the player's
 * message dispatcher. requestFocus lazily builds one focus request whose AudioFocusListener runs
 * on this manager's handler, and that listener calls back into setFocusMode, sendPlayerCommand and
 * abandonFocus. Commands reach the player as message 33 with the command in arg1, and volume
 * multiplier changes reach it as message 34.
 */
package app.audio2;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.audio.AudioFocusRequestCompat;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.HandlerWrapper;

import player.PlayerHolder;

public final class AudioFocusManager {
  /**
   * Modes used here are 0 to 4; abandonFocus releases the request only in modes 2 to 4.
   */
  public int focusMode;
  public AudioFocusRequestCompat focusRequestHolder;
  public PlayerHolder playerHost;
  public AudioAttributes audioAttributesType;
  public final Handler handler;
  public final Supplier audioManagerProvider;
  public float volumeMultiplier = 1.0F;
  /**
   * requestFocus asks for focus only while this is 1; any other value makes it abandon focus and
   * reset to mode 0.
   */
  public int focusState;

  public AudioFocusManager(Context context, Looper looper, PlayerHolder playerHost) {
    // Memoized, so the AudioManager service is looked up once, on the first get().
    this.audioManagerProvider = Suppliers.memoize((Supplier<AudioManager>) () -> AudioManagerCompat.getAudioManager(context));
    this.playerHost = playerHost;
    this.handler = new Handler(looper);
    this.focusMode = 0;
  }

  public final void abandonFocus() {
    if (this.focusMode != 1 && this.focusMode != 0 && this.focusRequestHolder != null) {
      AudioManager audioManager = (AudioManager) this.audioManagerProvider.get();
      AudioManagerCompat.abandonAudioFocusRequest(audioManager, this.focusRequestHolder);
    }
  }

  public final void sendPlayerCommand(int command) {
    if (this.playerHost != null) {
      HandlerWrapper dispatcher = this.playerHost.messageDispatcher;
      dispatcher.getClass();
      dispatcher.obtainMessage(33, command, 0).sendToTarget();
    }
  }

  /**
   * Only a real mode change is considered, and the player is told only when the multiplier
   * changes. For example, 2 to 3 keeps 1.0 and sends nothing, while 2 to 4 sets 0.2 and sends
   * message 34.
   */
  public final void setFocusMode(int mode) {
    if (this.focusMode != mode) {
      this.focusMode = mode;
      float multiplier = 1.0F;
      if (mode == 4) {
        multiplier = 0.2F;
      }
      if (this.volumeMultiplier != multiplier) {
        this.volumeMultiplier = multiplier;
        if (this.playerHost != null) {
          HandlerWrapper d = this.playerHost.messageDispatcher;
          d.getClass();
          d.sendEmptyMessage(34);
        }
      }
    }
  }

  /**
   * Returns -1 when focus is lost (mode 1, or a refused request), 0 when paused in mode 3, and 1
   * otherwise. A focusChange of 1 or a focusState other than 1 abandons focus and returns 1.
   */
  public final int requestFocus(int focusChange, boolean playWhenReady) {
    if (focusChange != 1) {
      if (this.focusState == 1) {
        if (!playWhenReady) {
          if (this.focusMode == 1) {
            return -1;
          }
          if (this.focusMode == 3) {
            return 0;
          }
        } else if (this.focusMode != 2) {
          if (this.focusRequestHolder == null) {
            AudioFocusRequestCompat.Builder builder;
            if (this.focusRequestHolder == null) {
              builder = new AudioFocusRequestCompat.Builder(1);
            } else {
              builder = this.focusRequestHolder.buildUpon();
            }
            AudioAttributes attributes =
                this.audioAttributesType;
            // Content type 1 asks the system to report ducking rather than duck on its own, which
            // matches the listener's handling of a can-duck loss for that type.
            boolean gainDelayedOnFocusLoss = attributes != null && attributes.contentType == 1;
            // audioAttributesType must be set before the first request, since getClass() throws on
            // null.
            attributes.getClass();
            builder.setAudioAttributes(attributes);
            builder.setWillPauseWhenDucked(gainDelayedOnFocusLoss);
            AudioFocusListener listener = new AudioFocusListener(this);
            Handler handler = this.handler;
            handler.getClass();
            this.focusRequestHolder = builder.setOnAudioFocusChangeListener(listener, handler).build();
          }
          AudioManager audioManager = (AudioManager) this.audioManagerProvider.get();
          // A result of 1 means granted, which moves to mode 2; any other result records mode 1
          // and returns -1.
          if (AudioManagerCompat.requestAudioFocus(audioManager, this.focusRequestHolder) == 1) {
            this.setFocusMode(2);
            return 1;
          }
          this.setFocusMode(1);
          return -1;
        }

        return 1;
      }
    }

    this.abandonFocus();
    this.setFocusMode(0);
    return 1;
  }
}
