package app.wheel;

import kr.co.belrolor.ebook.ui.custom.WheelView;

/** Told when a wheel starts and stops being scrolled. */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView view);

    void onScrollingFinished(WheelView view);
}
