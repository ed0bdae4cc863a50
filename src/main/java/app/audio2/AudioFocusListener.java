/*
 * Turns each system audio focus change into a player command and a focus mode on the shared
 * AudioFocusManager: a permanent loss (-1) abandons focus, a gain (1) restores mode 2, and
 * transient losses either duck or take the command 0 path.
 */
package app.audio2;

import android.media.AudioManager;

import android.util.Log;

import androidx.media3.common.AudioAttributes;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
  public final AudioFocusManager focusManager;

  public AudioFocusListener(AudioFocusManager manager) {
    this.focusManager = manager;
  }

  @Override
  public final void onAudioFocusChange(int focusChange) {
    AudioFocusManager f = this.focusManager;
    f.getClass();
    // A can-duck loss (-3) only drops to mode 4, which gives a 0.2 volume multiplier, unless the
    // content type is 1. In that case it falls through and is handled like a transient loss (-2):
    // command 0, then mode 3.
    if (focusChange == -3 || focusChange == -2) {
      if (focusChange != -2) {
        AudioAttributes audioAttributesType = f.audioAttributesType;
        if (audioAttributesType == null || audioAttributesType.contentType != 1) {
          f.setFocusMode(4);
          return;
        }
      }
      f.sendPlayerCommand(0);
      f.setFocusMode(3);
    } else if (focusChange != -1) {
      if (focusChange != 1) {
        Log.w("AudioFocusManager", "Unknown focus change type: " + focusChange);
      } else {
        f.setFocusMode(2);
        f.sendPlayerCommand(1);
      }
    } else {
      f.sendPlayerCommand(-1);
      f.abandonFocus();
      f.setFocusMode(1);
    }
  }
}
