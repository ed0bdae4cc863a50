/*
 * Passes the result string inherited from TaskBase to the owning ReaderEngine's handler, wrapped
 * in a PostRunnable built with 14 and this task, so the work runs wherever that handler delivers
 * it.
 */
package app.epub.pagemap;

import config.AppConfig;
import app.core.TaskBase;

import dispatch.PostRunnable;

public final class DelayedPostTask extends TaskBase {
    public final ReaderEngine owner;
    public final int position;
    public final boolean animated;
    public final String label;

    public DelayedPostTask(ReaderEngine readerEngine, int i, boolean z, String str) {
        this.owner = readerEngine;
        this.position = i;
        this.animated = z;
        this.label = str;
    }

    @Override
    public final void run() {
        String input = this.result;
        int marker = AppConfig.marker;
        this.owner.handler.post(new PostRunnable(14, this, input, false));
    }
}
