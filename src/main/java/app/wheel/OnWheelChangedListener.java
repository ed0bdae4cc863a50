package app.wheel;

import kr.co.belrolor.ebook.ui.custom.WheelView;

/** Told when a wheel's current item changes. */
public interface OnWheelChangedListener {
    void onChanged(WheelView view, int oldItem, int newItem);
}
