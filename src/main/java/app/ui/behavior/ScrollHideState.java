package app.ui.behavior;

import android.view.ViewPropertyAnimator;

/** A view that hides while content scrolls: the animation moving it, while one runs. */
public final class ScrollHideState {
    public ViewPropertyAnimator currentAnimator;
}
