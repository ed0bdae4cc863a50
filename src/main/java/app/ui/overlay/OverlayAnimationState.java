package app.ui.overlay;

import android.view.ViewPropertyAnimator;

/** A top bar over content that hides and shows by animation: the running animation, and whether a fling started it. */
public final class OverlayAnimationState {
    public ViewPropertyAnimator currentTopAnimator;
    public boolean animatingForFling;
}
