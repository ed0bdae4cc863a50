/*
 * Binds a brightness SeekBar inside a container view of the settings dialog, fixes its range at 0
 * to 255 and attaches a BrightnessSeekListener that is given this binder.
 */
package app.fontsetting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import app.seekbar.BrightnessSeekListener;
import kr.co.belrolor.epubreader.R;

public abstract class BrightnessSeekBarBinder {
    public SeekBar seekBar;
    public final EnvSettingDialog host;

    public BrightnessSeekBarBinder(EnvSettingDialog dialog) {
        this.host = dialog;
    }

    public final void bindSeekBar(int id, int brightness) {
        View view = (ViewGroup) this.host.findViewById(id);
        // Returns quietly when the dialog has no view with that id, leaving seekBar as it was.
        if (view == null) {
            return;
        }
        this.seekBar = (SeekBar) view.findViewById(R.id.inpage_seekbar);
        SeekBar seekBar = this.seekBar;
        // SeekBar clamps progress to its range, so a starting brightness above 255 shows as 255.
        seekBar.setMax(255);
        seekBar.setProgress(brightness);
        seekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(2, this));
    }
}
