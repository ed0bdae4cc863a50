package app.seekbar;

import android.widget.SeekBar;

import app.fontsetting.BrightnessSeekBarBinder;
import app.fontsetting.EnvSettingDialog;

/**
 * Follows a brightness seek bar. Kind 2 (environment settings): the reader's screen follows the
 * bar at once and the value goes into the edited settings.
 */
public final class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;

    public BrightnessSeekListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        switch (this.kind) {
            default: {
                EnvSettingDialog dialog = ((BrightnessSeekBarBinder) this.target).host;
                dialog.stateHolder.activity.setBrightness(progress);
                dialog.settings.brightness = progress;
                dialog.settingsChanged = true;
                return;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
