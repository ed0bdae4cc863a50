package app.render.anim;

import android.os.SystemClock;

/** Measures the progress of a page-turn animation that lasts a given number of seconds. */
public final class AnimationTimer {
    public boolean running;
    public float seconds;
    public long startTime;
    /** Runs when the timer starts (asks for the frames of the animation). */
    public Runnable onStart;

    public void start(float seconds) {
        this.seconds = seconds;
        this.startTime = SystemClock.uptimeMillis();
        this.running = true;
        if (onStart != null) {
            onStart.run();
        }
    }

    public void stop() {
        running = false;
    }

    /** 0 at the start, 1 when the time is up (and the timer stops). */
    public float progress() {
        if (!running) {
            return 1.0f;
        }
        float value = (SystemClock.uptimeMillis() - startTime) / (seconds * 1000.0f);
        if (value >= 1.0f) {
            running = false;
            return 1.0f;
        }
        return value;
    }
}
