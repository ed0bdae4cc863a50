package kr.co.belrolor.epubreader.viewer.epubengine.pagecount;

import android.view.View;

import app.readerview.PageRenderer;
import app.viewer.callbacks.RenderTask;

import jsbridge.ChapterListener;

import request.PageRequest;

/**
 * A chapter view that is laid out without being shown, with the request of its current load
 * (CountingView(View), the base of PageCounter). The same class is the chapter listener the
 * counters give their script bridges (CountingView(kind, owner, arg)):
 * kind 0: owner is a PagecountQueue and arg its PageRenderer; records the chapter's page count
 * and goes on with the chapter two further (the same slot), or finishes once all are ready.
 * kind 1: owner is a PageCounter whose old chain was stopped and arg the start task that waits
 * for it; the next chapter report starts that task if it still waits.
 */
public class CountingView implements ChapterListener {
    public final int kind;
    public final Object owner;
    public final Object arg;
    public final View view;
    public Object request = new PageRequest();

    public CountingView(View view) {
        this.kind = -1;
        this.owner = null;
        this.arg = null;
        this.view = view;
    }

    public CountingView(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
        this.view = null;
    }

    /** Points the request at chapter and page, then resets the load flags. */
    public final void beginLoad(int chapter, int page, int mode, boolean fullReload, boolean preload) {
        ((PageRequest) request).position.set(chapter, page);
        resetView(mode, fullReload, preload);
    }

    public final void resetView(int mode, boolean fullReload, boolean preload) {
        PageRequest pageRequest = (PageRequest) request;
        pageRequest.mode = mode;
        pageRequest.fullReload = fullReload;
        pageRequest.preload = preload;
        pageRequest.pageScript = null;
    }

    @Override
    public void onLayoutUpdate(String info, int chapterIndex, int pageCount, String fixedLayout, String imgTags,
            String docWidth, String docHeight, String imgSizes) {
        switch (kind) {
            case 0: {
                PagecountQueue queue = (PagecountQueue) owner;
                if (queue.cancelled) {
                    return;
                }
                queue.pageMap.setPageSize(chapterIndex, pageCount);
                if (queue.readyMap != null) {
                    queue.readyMap.put(chapterIndex, Boolean.TRUE);
                }
                if (arg != null) {
                    ((PageRenderer) arg).onChapterLayout(chapterIndex, pageCount, fixedLayout, imgTags, docWidth, docHeight);
                }
                if (chapterIndex + 2 < queue.bookChapters.getChapterCount()) {
                    queue.renderHandler.post(new RenderTask(chapterIndex + 2, 13, queue));
                } else if (queue.allReady() || queue.pageList == null) {
                    queue.checkDone();
                }
                return;
            }
            case 1: {
                PageCounter counter = (PageCounter) owner;
                if (counter.pendingTask == arg) {
                    counter.pendingTask = null;
                    new Thread((Runnable) arg).start();
                }
                return;
            }
            default:
        }
    }
}
