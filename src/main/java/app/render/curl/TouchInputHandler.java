package app.render.curl;

import app.epub.anim.TurnAnimation;
import app.epub.render.GestureHandler;
import app.render.queue.EventQueue;

/** Touch events waiting for the GL thread of a curl controller, and the animation they drive. */
public final class TouchInputHandler {
    public final EventQueue queue = new EventQueue(100);
    public final TurnAnimation animation;
    /** Swipe listener (a kind 1 GestureHandler) the queued events are fed to. */
    public GestureHandler gestureListener;

    public TouchInputHandler(Object controller) {
        animation = new TurnAnimation(controller);
    }
}
