package app.epub.anim;

import app.render.anim.AnimationTimer;
import app.render.curl.PageCurlController;

/** Page-turn animation of a curl controller: its timer and the speed factor it runs at. */
public final class TurnAnimation {
    public final Object controller;
    public final AnimationTimer timer = new AnimationTimer();
    public float speed = 1.0f;

    public TurnAnimation(Object controller) {
        this.controller = controller;
        // While the timer runs, the curl view draws frames.
        timer.onStart = ((PageCurlController) controller)::requestRender;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
