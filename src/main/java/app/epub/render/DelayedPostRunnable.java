/*
 * Waits five seconds, then reposts the controller's pending task on its view with a further 100 ms
 * delay. The wait blocks whatever thread runs it.
 */
package app.epub.render;

import java.util.Objects;

import config.AppConfig;

public final class DelayedPostRunnable implements Runnable {
    public final int type;
    public final PageTouchController controller;

    public DelayedPostRunnable(PageTouchController pageTouchController, int type) {
        this.type = type;
        this.controller = pageTouchController;
    }

    @Override
    public final void run() {
        int i = this.type;
        PageTouchController pageTouchController = this.controller;
        // Both kinds wait and repost in the same way. The pending task is read after the sleep, so
        // a task cleared meanwhile is not posted. An interrupt only shortens the wait.
        switch (i) {
            case 0: {
                try {
                    Thread.sleep(5000L);
                } catch (InterruptedException e) {
                }
                Objects.toString(pageTouchController.pendingTask);
                int level = AppConfig.logLevel;
                Runnable task = pageTouchController.pendingTask;
                if (task != null) {
                    pageTouchController.view.postDelayed(task, 100L);
                }
                return;
            }
            default: {
                Objects.toString(pageTouchController.pendingTask);
                int level = AppConfig.logLevel;
                try {
                    Thread.sleep(5000L);
                } catch (InterruptedException e7) {
                }
                Objects.toString(pageTouchController.pendingTask);
                int laterLevel = AppConfig.logLevel;
                Runnable task = pageTouchController.pendingTask;
                if (task != null) {
                    pageTouchController.view.postDelayed(task, 100L);
                }
                return;
            }
        }
    }
}
