package tts;

import android.view.HapticFeedbackConstants;

import app.wheel.OnWheelChangedListener;
import kr.co.belrolor.ebook.ui.custom.WheelView;

/** Ticks (haptic feedback) as the speed wheel passes each value. */
public final class ApiResponse implements OnWheelChangedListener {
    @Override
    public void onChanged(WheelView view, int oldItem, int newItem) {
        view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
    }
}
