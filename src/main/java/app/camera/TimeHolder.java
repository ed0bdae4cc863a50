/*
 * Holds one mutable long; the no-argument constructor starts it at Long.MIN_VALUE.
 */
package app.camera;

public final class TimeHolder {
    public long time;

    public TimeHolder() {
        this.time = Long.MIN_VALUE;
    }

    public TimeHolder(int i) {
    }
}
