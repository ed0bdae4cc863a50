package ttssettings;

import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.util.AppPreferences;
import app.wheel.OnWheelScrollListener;

import kr.co.belrolor.ebook.ui.custom.WheelView;
import kr.co.belrolor.epubreader.readonbook.bookrender.inpagemenu.tts.TTSSettingDialogFragment;

import readerbinding.TtsSettingBinding;

/** Stores the speed (kind 0) or tone (kind 1) a wheel of the read-aloud settings stopped at. */
public final class WheelScrollListener implements OnWheelScrollListener {
    public final TtsSettingBinding binding;
    public final int kind;

    public WheelScrollListener(TtsSettingBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onScrollingStarted(WheelView view) {
    }

    @Override
    public void onScrollingFinished(WheelView view) {
        select(binding, kind == 1, view.getCurrentItem());
    }

    /** Shows and stores speed or tone step index (kept within the table), marked for the reader to take on closing. */
    public static void select(TtsSettingBinding binding, boolean tone, int index) {
        float[] values = tone ? AppPreferences.ttsToneValues : AppPreferences.ttsSpeedValues;
        String[] labels = tone ? AppPreferences.ttsToneLabels : AppPreferences.ttsSpeedLabels;
        int step = Math.max(0, Math.min(index, values.length - 1));
        WheelView wheel = tone ? binding.readOnTtsSettingToneWheelView : binding.readOnTtsSettingSpeedWheelView;
        TextView label = tone ? binding.readOnTtsSettingToneText : binding.readOnTtsSettingSpeedText;
        wheel.setCurrentItem(step);
        label.setText(labels[step]);
        AppPreferences.getPreferences().edit().putFloat(tone ? "AL_TTS_TONE_2025" : "AL_TTS_SPEED", values[step]).apply();
        ((TTSSettingDialogFragment) FragmentManager.findFragment(binding.getRoot())).speechChanged = true;
    }
}
