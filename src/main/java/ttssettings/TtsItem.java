package ttssettings;

import android.graphics.Rect;
import android.view.View;

import readerbinding.TtsSettingBinding;

/**
 * Speed and tone controls of the read-aloud settings: 0 tone down, 1 tone up, 2 show or hide the
 * speed wheel, 3 show or hide the tone wheel, 4 speed down, 5 speed up.
 */
public final class TtsItem implements View.OnClickListener {
    public final TtsSettingBinding binding;
    public final int kind;

    public TtsItem(TtsSettingBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            case 1:
                WheelScrollListener.select(binding, true, binding.readOnTtsSettingToneWheelView.getCurrentItem() + (kind == 1 ? 1 : -1));
                return;
            case 2:
                toggle(binding.readOnTtsSettingSpeedWheelView);
                return;
            case 3:
                toggle(binding.readOnTtsSettingToneWheelView);
                return;
            default:
                WheelScrollListener.select(binding, false, binding.readOnTtsSettingSpeedWheelView.getCurrentItem() + (kind == 5 ? 1 : -1));
        }
    }

    /** A wheel shown is scrolled into the dialog's view. */
    private static void toggle(View wheel) {
        wheel.setVisibility(wheel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        if (wheel.getVisibility() == View.VISIBLE) wheel.post(() -> wheel.requestRectangleOnScreen(new Rect(0, 0, wheel.getWidth(), wheel.getHeight()), true));
    }
}
