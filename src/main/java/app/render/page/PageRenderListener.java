package app.render.page;

import app.viewer.events.ViewerListener;

/** Engine listener of the touch (mode 0) renderer; also told when the chapter changes. */
public interface PageRenderListener extends ViewerListener {
    void onChapterChanged(int chapter, String path, String fragment);
}
