package app.util;

import java.util.concurrent.LinkedBlockingQueue;

import app.reader.PageLoader;

/**
 * Page loads waiting for the loader thread, oldest first.
 */
public final class PageLoadQueue {
    public final LinkedBlockingQueue<PageLoader> queue = new LinkedBlockingQueue<>();
}
