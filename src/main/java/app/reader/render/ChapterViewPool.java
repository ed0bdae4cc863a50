package app.reader.render;

import java.util.ArrayList;

/** The chapter views the scroll engine has made; a view shows chapter pageIndex (-1: none). */
public final class ChapterViewPool {
    public final ArrayList views = new ArrayList();

    public ChapterView findView(int chapter) {
        for (Object item : views) {
            ChapterView view = (ChapterView) item;
            if (view != null && view.pageIndex == chapter) {
                return view;
            }
        }
        return null;
    }

    /** Unbinds every view, so each chapter is laid out again when shown. */
    public void clear() {
        for (Object item : views) {
            if (item != null) {
                ((ChapterView) item).pageIndex = -1;
            }
        }
    }
}
