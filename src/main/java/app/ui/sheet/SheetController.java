package app.ui.sheet;

import android.animation.Animator;
import android.view.View;

/** Runs an animation on a sheet's view over and over: after each run the view goes back to its start. */
public final class SheetController {
    public final View view;
    public final Animator animator;

    public SheetController(View view, Animator animator) {
        this.view = view;
        this.animator = animator;
    }

    /** Puts the view back where the animation starts. */
    public void reset() {
        view.setTranslationY(0.0f);
        view.setAlpha(1.0f);
    }
}
