package app.ui.slide;

import android.view.View;

/** Slides a view down by a fraction of its height: progress 0 shows it in place, 1 moves it fully out. */
public final class SlideController {
    public final View view;
    public float progress;

    public SlideController(View view) {
        this.view = view;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        view.setTranslationY(progress * view.getHeight());
    }
}
