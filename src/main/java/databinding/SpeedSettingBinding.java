/*
 * Holds the TTS speed dialog's root and its one wheel view, stored as given by the constructor;
 * getRoot returns the ConstraintLayout.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.belrolor.ebook.ui.custom.WheelView;

/** View binding of the TTS speed dialog (layout dialog_speed_wheel_view). */
public final class SpeedSettingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Only the wheel is kept as a field; getRoot is the way to reach anything else in the dialog.
     */
    public final WheelView readOnTtsSettingSpeedWheelView;

    public SpeedSettingBinding(ConstraintLayout rootView, WheelView readOnTtsSettingSpeedWheelView) {
        this.rootView = rootView;
        this.readOnTtsSettingSpeedWheelView = readOnTtsSettingSpeedWheelView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
