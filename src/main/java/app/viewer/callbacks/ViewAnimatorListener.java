/*
 * A single animator listener type serves many targets; kind says what target is and what to do
 * when an animation starts, ends or is cancelled. End handlers include hiding a toolbar, settling
 * sheets to state 5, restarting a sheet animator, ending or notifying a ListenerHost, clearing
 * stored animators, and resetting a slide's translation and progress. Kinds 3 and 5 also act on
 * start, and kinds 3 and 9 also act on cancel. Any kind not listed falls to the SlideController
 * reset on end.
 */
package app.viewer.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.overlay.OverlayAnimationState;

import app.ui.behavior.ScrollHideState;
import app.ui.sheet.SheetState;

import java.lang.ref.Reference;
import java.util.ArrayList;

import app.ui.listeners.ListenerCallback;
import app.ui.sheet.SheetController;
import app.ui.slide.SlideController;
import app.ui.transition.ListenerHost;
import app.viewer.view.ScalableView;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final Object target;
    /**
     * Must match the type of target, or the cast in the matching branch throws ClassCastException.
     */
    public final int kind;

    public ViewAnimatorListener(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                super.onAnimationEnd(animator);
                LinearLayout toolbar = (LinearLayout) target;
                toolbar.clearAnimation();
                // Clearing the ViewPropertyAnimator's listener stops this listener from firing on
                // later animations of the toolbar. 8 is View.GONE.
                toolbar.animate().setListener(null);
                toolbar.setVisibility(8);
                return;
            case 1:
                SheetState sideSheet = (SheetState) target;
                sideSheet.setStateInternal(5);
                // The view is held through a Reference and is laid out again only if it is still
                // reachable.
                Reference viewRef = sideSheet.viewRef;
                if (viewRef != null && viewRef.get() != null) {
                    ((View) sideSheet.viewRef.get()).requestLayout();
                    return;
                }
                return;
            case 2:
                SheetController bottomSheet = (SheetController) target;
                // The reset happens before start, so the animator begins from the reset state.
                bottomSheet.reset();
                bottomSheet.animator.start();
                return;
            case 3:
                ((ScalableView) target).setScaling(false);
                return;
            case 4:
                ((ListenerHost) target).end();
                // Removing itself keeps this listener from running again if the animator is
                // reused.
                animator.removeListener(this);
                return;
            case 5:
                ListenerHost host = (ListenerHost) target;
                // Iterating over a copy lets callbacks add or remove listeners without disturbing
                // the loop; the count is fixed when the copy is made.
                ArrayList listeners = new ArrayList<>(host.listeners);
                int count = listeners.size();
                for (int i = 0; i < count; i++) {
                    ((ListenerCallback) listeners.get(i)).onEnd(host);
                }
                return;
            case 6:
                ((ScrollHideState) target).currentAnimator = null;
                return;
            case 7:
                ((ScrollHideState) target).currentAnimator = null;
                return;
            case 8:
                SheetState bottomSheet2 = (SheetState) target;
                bottomSheet2.setStateInternal(5);
                Reference viewRef2 = bottomSheet2.viewRef;
                if (viewRef2 != null && viewRef2.get() != null) {
                    ((View) bottomSheet2.viewRef.get()).requestLayout();
                    return;
                }
                return;
            case 9:
                OverlayAnimationState overlay = (OverlayAnimationState) target;
                overlay.currentTopAnimator = null;
                overlay.animatingForFling = false;
                return;
            default:
                // Any kind not matched above, such as 10, is cast to SlideController here.
                SlideController slide = (SlideController) target;
                slide.view.setTranslationY(0.0f);
                slide.setProgress(0.0f);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (kind) {
            case 3:
                ((ScalableView) target).setScaling(true);
                return;
            case 5:
                ListenerHost host = (ListenerHost) target;
                ArrayList listeners = new ArrayList<>(host.listeners);
                int count = listeners.size();
                for (int i = 0; i < count; i++) {
                    ((ListenerCallback) listeners.get(i)).onStart(host);
                }
                return;
            default:
                // Every kind except 3 and 5 defers to the adapter's empty start handling.
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (kind) {
            // Animator.cancel calls onAnimationEnd after this method, so every kind also runs its
            // end handling. For kinds 3 and 9 the reset therefore happens twice with the same
            // result.
            case 3:
                ((ScalableView) target).setScaling(false);
                return;
            case 9:
                OverlayAnimationState overlay = (OverlayAnimationState) target;
                overlay.currentTopAnimator = null;
                overlay.animatingForFling = false;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }
}
