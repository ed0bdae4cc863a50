package app.audio2;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import suppliers.ContextSupplier;

import focus.FocusRequestBuilder;

import media.AudioFocusType;

import util.MessageDispatcher;
import util.PendingMessage;

import player.PlayerHolder;

/**
 * focusMode holds the current focus state. Only mode 4 plays at reduced volume, with a multiplier
 * of 0.2.
 */
public final class AudioFocusManager {
  public int focusMode;
  public FocusRequestHolder focusRequestHolder;
  public PlayerHolder playerHost;
  public AudioFocusType audioAttributesType;
  public final Handler handler;
  public final Supplier audioManagerProvider;
  public float volumeMultiplier = 1.0F;
  public int focusState;

  public AudioFocusManager(Context context, Looper looper, PlayerHolder playerHost) {
    this.audioManagerProvider = Suppliers.memoize(new ContextSupplier(context));
    this.playerHost = playerHost;
    this.handler = new Handler(looper);
    this.focusMode = 0;
  }

  /**
   * Only modes other than 0 and 1 can hold focus, so nothing is abandoned in those modes or before
   * a request was built.
   */
  public final void abandonFocus() {
    if (this.focusMode != 1 && this.focusMode != 0 && this.focusRequestHolder != null) {
      AudioManager audioManager = (AudioManager) this.audioManagerProvider.get();
      AudioFocusRequest request = this.focusRequestHolder.request;
      request.getClass();
      audioManager.abandonAudioFocusRequest(request);
    }
  }

  /**
   * Sends message 33 with the command as arg1. Nothing happens without a player host.
   */
  public final void sendPlayerCommand(int command) {
    if (this.playerHost != null) {
      MessageDispatcher dispatcher = this.playerHost.messageDispatcher;
      dispatcher.getClass();
      PendingMessage msg = MessageDispatcher.obtain();
      msg.message = dispatcher.handler.obtainMessage(33, command, 0);
      msg.send();
    }
  }

  /**
   * Message 34 goes out only when the multiplier changes. Going from 2 to 4 sends it (1.0 to 0.2),
   * but going from 3 to 2 does not.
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
          MessageDispatcher d = this.playerHost.messageDispatcher;
          d.getClass();
          d.sendEmpty(34);
        }
      }
    }
  }

  /**
   * Returns -1, 0 or 1. If focusChange is 1 or focusState is not 1, focus is dropped and the mode
   * set to 0. Without playWhenReady, mode 1 gives -1 and mode 3 gives 0.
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
          // The request is built once and then reused. audioAttributesType must be set by then,
          // and kind 1 turns on pauseOnDuck.
          if (this.focusRequestHolder == null) {
            FocusRequestBuilder builder;
            if (this.focusRequestHolder == null) {
              builder = new FocusRequestBuilder();
              builder.attributes = AudioFocusType.DEFAULT;
              builder.focusGain = 1;
            } else {
              FocusRequestHolder holder = this.focusRequestHolder;
              builder = new FocusRequestBuilder();
              builder.focusGain = holder.focusGain;
              builder.attributes = holder.attributes;
              builder.pauseOnDuck = holder.pauseOnDuck;
            }
            AudioFocusType attributes =
                this.audioAttributesType;
            boolean gainDelayedOnFocusLoss = attributes != null && attributes.kind == 1;
            attributes.getClass();
            builder.attributes = attributes;
            builder.pauseOnDuck = gainDelayedOnFocusLoss;
            AudioFocusListener listener = new AudioFocusListener(this);
            Handler handler = this.handler;
            handler.getClass();
            this.focusRequestHolder =
                new FocusRequestHolder(
                    builder.focusGain, listener, handler, (AudioFocusType) builder.attributes, builder.pauseOnDuck);
          }
          AudioManager audioManager = (AudioManager) this.audioManagerProvider.get();
          AudioFocusRequest request = this.focusRequestHolder.request;
          request.getClass();
          // Only a result of 1, which means granted, counts. Any other result, including a delayed
          // grant, leaves mode 1.
          if (audioManager.requestAudioFocus(request) == 1) {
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
