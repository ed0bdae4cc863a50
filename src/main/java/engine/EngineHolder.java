package engine;

import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import app.core.TaskBase;
import app.epub.pagemap.ReaderEngine;
import app.reader.render.ChapterView;
import bridge.CommandCallback;

/**
 * The book controller's handle on the reader engine that lays out and shows the chapters.
 */
public final class EngineHolder {
    public final ReaderEngine reader;

    public EngineHolder(ReaderEngine reader) {
        this.reader = reader;
    }

    /** The chapter view of chapter index, if one is made. */
    public final ChapterView chapterAt(int index) {
        return this.reader.chapterPool == null ? null : this.reader.chapterPool.findView(index);
    }

    /** The chapter view at height y of the book view. */
    public final ChapterView chapterAtY(int y) {
        ListView list = this.reader.bookView;
        if (list == null) {
            return this.reader.currentChapterView();
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof ChapterView && y >= child.getTop() && y < child.getBottom()) {
                return (ChapterView) child;
            }
        }
        return null;
    }

    /**
     * Asks the page under a screen point (inside viewport) what is there; the answer (selection
     * rects, or an "@image@" marker for an image) goes to callback.
     */
    public final void selectAtPoint(int x, int y, Rect viewport, boolean selectionMode, TaskBase callback) {
        int pageY = y - viewport.top;
        ChapterView chapter = chapterAtY(pageY);
        if (chapter == null) {
            return;
        }
        float scale = this.reader.dpi;
        int scaledX = Math.round((x - viewport.left) / scale);
        int scaledY = Math.round(pageY / scale);
        if (scaledX >= 0 && scaledY >= 0) {
            chapter.player.channel.sendWithArgs("Eywa.selection.checkTagName", new CommandCallback(callback, 1),
                    scaledX, scaledY, selectionMode);
        }
    }

    /**
     * Draws the search hit described by json (id, XPaths, colour) on the chapter shown; the page
     * selects it and answers its rects, which SearchHighlightTask shows the selection menu at.
     */
    public final void showSearchHighlight(int id, String json) {
        ChapterView chapter = this.reader.currentChapterView();
        if (chapter != null) {
            chapter.player.channel.sendWithArgs("Eywa.selection.drawSearchHighlight",
                    new CommandCallback(new app.readerview.SearchHighlightTask(this.reader.activity.bookController, 0), 1), id, json);
        }
    }

    /** Clears the selection on the page; selection mode ends, so taps turn pages again. */
    public final void clearSelection() {
        ChapterView chapter = this.reader.currentChapterView();
        if (chapter != null) {
            chapter.player.channel.send("Eywa.selection.clearSelectNoReturn", null);
            chapter.selectionOverlay.setRanges(new ArrayList<>());
        }
        if (this.reader.activity != null && this.reader.activity.bookController != null) {
            this.reader.activity.bookController.selectionMode = false;
        }
    }

    /** Pages of the book once every chapter is counted, else 0. */
    public final int getPageCount() {
        return this.reader.pageMap.totalPageCount;
    }

    /** Sums the page counts of the chapters again. */
    public final void measurePages() {
        this.reader.pageMap.calcTotalPages2();
    }

    /** Redraws the chapters on screen. */
    public final void refresh() {
        if (this.reader.bookView != null) {
            this.reader.bookView.invalidateViews();
        }
    }

    /** Forgets the laid-out chapters, so each is laid out again when shown, and counts the pages again once counted. */
    public final void clearCache() {
        this.reader.relayout();
        kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageCounter counter = this.reader.pageRenderer.getPageCounter();
        if (counter.listener != null) {
            counter.startCounting(true, this.reader.callbacks, null);
        }
    }
}
