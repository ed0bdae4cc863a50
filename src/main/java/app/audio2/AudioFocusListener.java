package app.audio2;

import android.media.AudioManager;

import app.logon.JsScriptBuilder;

import media.AudioFocusType;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
  public final AudioFocusManager focusManager;

  public AudioFocusListener(AudioFocusManager manager) {
    this.focusManager = manager;
  }

  @Override
  public final void onAudioFocusChange(int focusChange) {
    AudioFocusManager f = this.focusManager;
    f.getClass();
    // A -3 loss, where ducking is allowed, lowers volume through mode 4. If the attributes kind is
    // 1 it pauses instead, the same as -2.
    if (focusChange == -3 || focusChange == -2) {
      if (focusChange != -2) {
        AudioFocusType audioAttributesType = f.audioAttributesType;
        if (audioAttributesType == null || audioAttributesType.kind != 1) {
          f.setFocusMode(4);
          return;
        }
      }
      f.sendPlayerCommand(0);
      f.setFocusMode(3);
    } else if (focusChange != -1) {
      if (focusChange != 1) {
        JsScriptBuilder.warn(focusChange, "Unknown focus change type: ", "AudioFocusManager");
      } else {
        f.setFocusMode(2);
        f.sendPlayerCommand(1);
      }
    } else {
      // On a permanent loss the player is stopped, focus is given back and the mode becomes 1.
      f.sendPlayerCommand(-1);
      f.abandonFocus();
      f.setFocusMode(1);
    }
  }
}
