/*
 * A Runnable that calls FlipHandler.movePage with a step of +1 or -1; every other kind does
 * nothing.
 */
package pageflip;

/** Kind 1: turns one page forward or back. */
public final class FlipTask implements Runnable {
    public final FlipHandler flip;
    public final boolean forward;
    public final int kind;

    public FlipTask(FlipHandler flip, boolean forward, int kind) {
        this.flip = flip;
        this.forward = forward;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // Going through FlipHandler keeps its FlipHost's currentPage updated.
            flip.movePage(forward ? 1 : -1);
        }
    }
}
