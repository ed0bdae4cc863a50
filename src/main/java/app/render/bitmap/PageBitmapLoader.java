package app.render.bitmap;

import android.os.Handler;

import app.epub.render.PageHistory;
import app.presenter.PagePresenter;

import cursor.PageCursor;

/**
 * Where the page-turn view takes its page images from: the book (bookView) and the cursor the
 * page indices count from. ready asks the view to draw its pages again.
 */
public final class PageBitmapLoader {
    public boolean ready;
    public boolean twoPage;
    public Handler mainHandler;
    public Handler callbackHandler;
    public PageHistory position;
    public PageCursor cursor;
    public PagePresenter bookView;
}
