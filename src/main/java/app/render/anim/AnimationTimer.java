package app.render.anim;

/** Measures the progress of a page-turn animation that lasts a given number of seconds. */
public final class AnimationTimer {
    public boolean running;
    public float seconds;
    public long startTime;

    public void start(float seconds) {
        this.seconds = seconds;
        this.startTime = System.currentTimeMillis();
        this.running = true;
    }

    /** 0 at the start, 1 when the time is up (and the timer stops). */
    public float progress() {
        if (!running) {
            return 1.0f;
        }
        float value = (System.currentTimeMillis() - startTime) / (seconds * 1000.0f);
        if (value >= 1.0f) {
            running = false;
            return 1.0f;
        }
        return value;
    }
}
