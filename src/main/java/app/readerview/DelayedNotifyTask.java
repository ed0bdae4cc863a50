/*
 * Runnable that hands a code and text to the controller's engine as a search highlight, and skips
 * that call when the engine is null. In the default mode it then also starts a new thread that
 * runs a further task built with this instance.
 */
package app.readerview;

import engine.EngineHolder;

public final class DelayedNotifyTask implements Runnable {
    public final int mode;
    public final BookController controller;
    public final int code;
    public final String text;

    public DelayedNotifyTask(BookController controller, int code, String text, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.code = code;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                EngineHolder engine = this.controller.engine;
                if (engine != null) {
                    engine.showSearchHighlight(this.code, this.text);
                }
                return;
            }
            default: {
                EngineHolder engine = this.controller.engine;
                if (engine != null) {
                    engine.showSearchHighlight(this.code, this.text);
                }
                // This thread is started even when the engine was null and no highlight was shown.
                new Thread(new com.bumptech.glide.l_2(14, this)).start();
                return;
            }
        }
    }
}
