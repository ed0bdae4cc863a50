/*
 * Only kind 1 does anything: it copies the bitmap the controller's page buffer holds now, stores
 * it in page slot index under the provider's current generation, and asks for a new frame; other
 * kinds leave run empty.
 */
package app.render.curl;

import android.graphics.Bitmap;

/** Kind 1: shows the bitmap in the controller's page buffer as page index (GL thread). */
public final class FlipTask implements Runnable {
    public final PageCurlController controller;
    public final int index;
    public final int kind;

    public FlipTask(PageCurlController controller, int index, int kind) {
        this.controller = controller;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && controller.pageBitmap != null && controller.pageBitmap.current != null) {
            // The page gets its own mutable ARGB_8888 copy instead of the buffer's bitmap itself.
            Bitmap copy = controller.pageBitmap.current.copy(Bitmap.Config.ARGB_8888, true);
            controller.pages.obtain(index);
            // The current generation is passed, as loadPages does with the draws it queues.
            controller.pages.put(index, controller.pages.generation, copy);
            controller.requestRender();
        }
    }
}
