package app.readerview;

import android.content.res.Configuration;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import com.keph.crema.module.db.DBHelper;
import com.keph.crema.module.db.object.BookAnnotation;

import java.util.ArrayList;
import java.util.HashMap;

import app.core.TaskBase;
import app.entity.BookInfo;
import app.entity.BookSyncRecord;
import app.epub.pagemap.BookChapters;
import app.epub.pagemap.ReaderEngine;
import app.epub.render.BookRenderController;
import app.epub.render.BookRenderer;
import app.epub.render.PageTouchController;
import app.fontsetting.ReaderController;
import app.presenter.PagePresenter;
import app.reader.ReaderActions;
import app.reader.render.ChapterView;
import app.reader.render.ScriptResultCallback;
import app.render.curl.PageCurlController;
import app.viewer.callbacks.PlaybackHost;
import app.viewer.callbacks.ReaderGestureListener;
import app.viewer.callbacks.ReaderTouchListener;
import bridge.CommandCallback;
import engine.EngineHolder;
import pageflip.SwipeTracker;
import kr.co.belrolor.epubreader.definition.BookDefinition;
import kr.co.belrolor.epubreader.definition.FontStyle;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.CountingLoadListener;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageCounter;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PagecountWebView;
import settings.EnvSetting;
import touch.TouchSession;

/**
 * Controls the open EPUB book for the reader screen: where the reader is (chapterIndex and its
 * page chapterPage; currentPage() the book page; pager.page the chapter shown), moving there
 * (openBook, openChapter, navigateToPage/Anchor/XPath, goToPage, turnPage), its style
 * (applyStyle), the reading place (savePosition, saveReadingPosition), the text
 * selection and the annotations of the book. The laying out and showing of chapters is the
 * engine's work, the moving from page to page the renderer's; page requests go through
 * pager.enqueue.
 */
public final class BookController {
    public final ReadONBookRenderActivity activity;
    public final ReaderActions readerController;
    public final EngineHolder engine;
    public final ReaderPager pager;
    public final BookDefinition bookDefinition;
    public final BookChapters bookChapters;
    public final ChapterList chapters;
    public final String ebookId;
    public final SelectionController selection;
    public final SelectionParser selectionParser = new SelectionParser();
    /** The book's annotations, as last read from the database. */
    public final ArrayList<BookAnnotation> annotations = new ArrayList<>();
    /** Annotation ids drawn on each page. */
    public final HashMap<Integer, ArrayList<String>> pageAnnotations = new HashMap<>();

    /** The chapter shown and its page (screen) shown; currentPosition is the book page taken as the place. */
    public int chapterIndex;
    public int chapterPage = 1;
    public int currentPosition;
    public FontStyle fontStyle;
    public EnvSetting envSetting;
    public String selectedAnnotationId;
    /** Pages were counted again since the navigation was last refreshed. */
    public boolean pagesChanged;

    // Selection and touch state, set by the selection and touch tasks.
    public boolean busy;
    public boolean selecting;
    public boolean searchActive;
    public boolean dismissed;
    public boolean hasSelection;
    public boolean selectionMode;
    public boolean wordLookupPending;
    public boolean commandFlag;
    public int commandId;
    public int dragOffset;
    public int scrollOffset;
    /** 1 while a selection is shown, 2 after it was cleared. */
    public int touchMode;
    public Boolean imageTapPending = Boolean.FALSE;
    public String selectionRange;
    public TouchUpTask pendingTouchUp;
    public Runnable pendingTask;
    /** The move com.bumptech.glide.l_2 kind 11 makes: the latest one asked for. */
    public PendingMove pendingMove;
    public Runnable onSelectionChanged;
    /** The page renderer (paged or scroll) the reader moves with; set when it is built. */
    public BookRenderController renderer;
    /** Laid-out positions of the bookmarks and highlights, by chapter. */
    public final app.annotation.AnnotationViews annotationViews = new app.annotation.AnnotationViews();
    /** Turns the page's search range strings into start and end rects. */
    public final SelectionRectCalculator rectCalculator;
    /** Search query of the highlight shown, and the text of the search state. */
    public String query;
    public String searchText;

    public BookController(ReadONBookRenderActivity activity, ReaderActions readerController, EngineHolder engine,
                          ReaderPager pager, BookDefinition bookDefinition, BookChapters bookChapters, String ebookId) {
        this.activity = activity;
        this.readerController = readerController;
        this.engine = engine;
        this.pager = pager;
        this.bookDefinition = bookDefinition;
        this.bookChapters = bookChapters;
        this.chapters = new ChapterList(bookDefinition, bookChapters);
        this.ebookId = ebookId;
        this.selection = new SelectionController(this);
        this.rectCalculator = new SelectionRectCalculator(activity);
        this.host.controller = this;
        loadAnnotations();
    }

    /** What the renderers report: the page shown, its readiness and the ends of the book. */
    public final PlaybackHost host = new PlaybackHost() {
        @Override
        public void onPageChanged(int pageNumber, int chapter, int page) {
            setPosition(chapter, page);
            pager.page = chapter;
            activity.pageRangeHelper.shownPage = currentPage();
        }

        /** A page is shown: the pages take touches again (a followed link turned them off). */
        @Override
        public void onPageReady(int chapter, int page) {
            pager.setScrollEnabled(true);
            drawAnnotations(chapter);
            ((ReaderController) readerController).finishPendingUpdates();
        }

        /**
         * The page curl turned to the page: the chapter view under it shows that page too (with no
         * listener, so the curl keeps its pages).
         */
        @Override
        public void updatePage(int pageNumber, int chapter, int page) {
            onPageChanged(pageNumber, chapter, page);
            renderer.renderController.display(chapter, page, null, renderer.pagedRenderer.useTwoPage);
        }

        @Override
        public void onStateChanged(boolean busy) {
        }

        /** Past the last page the chapter list opens; before the first a notice shows. */
        @Override
        public void onBoundarySwipe(boolean atEnd) {
            readerController.showChapterMenu(atEnd);
        }

        @Override
        public void onPageLimit(boolean atEnd) {
            readerController.showChapterMenu(atEnd);
        }
    };

    /** The touch state of the page view and the listener of its gestures. */
    public TouchSession touchSession;
    public ReaderGestureListener gestureListener;
    /** Where the touch on the page went down. */
    public float downX;
    public float downY;

    /**
     * Builds the book's views in pageView (the engine's chapter views, the page counting view)
     * and the page renderer; touchView, lying over the pages, takes the touches and hands them on.
     */
    public final void attach(ViewGroup pageView, View touchView) throws java.io.IOException {
        ReaderEngine reader = this.engine.reader;
        PageRenderer pageRenderer = new PageRenderer(this);
        reader.attach(this.activity, pageView, this.bookChapters, pageRenderer);
        PagecountWebView countView = new PagecountWebView(this.activity, pageRenderer);
        countView.setVisibility(View.INVISIBLE);
        pageView.addView(countView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        PageCounter counter = new PageCounter(countView);
        counter.uiHandler = this.pager.handler;
        counter.handler = this.pager.handler;
        counter.bookChapters = this.bookChapters;
        counter.activity = this.activity;
        counter.webView = countView;
        counter.pageMap = reader.pageMap;
        counter.pageRenderer = pageRenderer;
        counter.chapterRenderer = pageRenderer;
        counter.jsInterface = countView.jsInterface;
        counter.container = pageView;
        counter.chapterLoader = reader.loader;
        counter.pageCallback = new CountingLoadListener(counter);
        reader.loader.webView = countView;
        pageRenderer.pageCounter = counter;

        PagePresenter presenter = new PagePresenter();
        presenter.engine = reader;
        BookRenderController renderController = new BookRenderController();
        renderController.activity = this.activity;
        renderController.container = pageView;
        renderController.renderController = presenter;
        renderController.gestureHelper = this.host;
        renderController.scrollRenderer = new PageTouchController();
        renderController.scrollRenderer.attach(this.activity, pageView, presenter, this.host);
        this.renderer = renderController;

        TouchSession session = new TouchSession(this);
        this.gestureListener = new ReaderGestureListener(5, session);
        session.gestureDetector = new GestureDetector(this.activity, this.gestureListener);
        session.scaleGestureDetector = new ScaleGestureDetector(this.activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                session.scale *= detector.getScaleFactor();
                return true;
            }
        });
        this.touchSession = session;
        ReaderTouchListener touches = new ReaderTouchListener(1, session);
        // A new gesture is no longer held by the selection action of the last one.
        touchView.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.busy = false;
            }
            return touches.onTouch(view, event);
        });
        if (reader.bookView != null) {
            reader.bookView.setOnTouchListener((view, event) -> {
                onPageTouch(event);
                return false;
            });
        } else {
            pageView.setOnTouchListener((view, event) -> {
                onPageTouch(event);
                return true;
            });
        }
    }

    /** Counts the pages of every chapter (on the page counting view). */
    public final void countPages() {
        PageRenderer pageRenderer = this.engine.reader.pageRenderer;
        pageRenderer.getPageCounter().startCounting(false, this.engine.reader.callbacks, null);
    }

    /**
     * A touch on the pages: swipes turn the page; a tap turns it in the page-turn zones, else a
     * link under it is followed, or without one the menu opens.
     */
    public final void onPageTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.downX = event.getX();
            this.downY = event.getY();
        }
        boolean tap = event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - this.downX) <= 50
                && Math.abs(event.getY() - this.downY) <= 50;
        // With the page curl (mode 1) the whole gesture goes to it: it turns the page on a drag
        // and on a tap at a side.
        if (!tap || this.renderer.mode == 1) {
            if (this.engine.reader.bookView == null) {
                this.renderer.handleTouch(event, tap);
            }
            PageCurlController curl = this.renderer.mode == 1 ? this.renderer.pagedRenderer.glController : null;
            if (!tap || curl != null && curl.animating && SwipeTracker.isSideTap(event.getX(), curl.width)) {
                return;
            }
        }
        if (this.renderer.mode == 0 && this.renderer.scrollRenderer.onTapZone(event)) {
            return;
        }
        ChapterView chapter = this.engine.chapterAtY((int) event.getY());
        if (chapter != null) {
            float scale = this.engine.reader.dpi;
            int x = (int) event.getX();
            SelectionActionTask action = new SelectionActionTask(this.gestureListener, -1f, event);
            LinkClickTask task = new LinkClickTask(this.touchSession, action, x, 0);
            chapter.player.channel.sendWithArgs("Eywa.checkLink", new ScriptResultCallback(chapter.player, task, 0),
                    Math.round(x / scale), Math.round((event.getY() - chapter.getTop()) / scale));
        }
    }

    /** Turns one page forward or back: a screen down or up in scroll mode. */
    public final void turnPage(boolean forward) {
        ReaderEngine reader = this.engine.reader;
        if (reader.bookView != null) {
            reader.bookView.smoothScrollBy((forward ? 1 : -1) * reader.contentView.getHeight(), 0);
            return;
        }
        PageCurlController curl = this.renderer.mode == 1 ? this.renderer.pagedRenderer.glController : null;
        if (curl != null) {
            int delta = forward ? 1 : -1;
            if (curl.pageIndexAt(curl.currentIndex + delta) == -1) {
                this.host.onPageLimit(forward);
            } else {
                curl.queueEvent(() -> curl.movePage(delta));
            }
            return;
        }
        PageTouchController pages = this.renderer.scrollRenderer;
        if (forward ? pages.pageState.isAtLastPage() : pages.pageState.isAtFirstPage()) {
            this.host.onPageLimit(forward);
        } else if (forward) {
            pages.nextPage();
        } else {
            pages.previousPage();
        }
    }

    /**
     * Reads the book's annotations again, and where each lies in its chapter (the share of the
     * chapter before its start, as the page reported it) for the note list's page numbers.
     */
    public final void loadAnnotations() {
        this.annotations.clear();
        this.annotations.addAll(DBHelper.getInstance(this.activity).selectBookAnnotationList(this.ebookId, null, false));
        this.annotationViews.bookmarks.chapterAnnotations.clear();
        this.annotationViews.highlights.chapterAnnotations.clear();
        for (BookAnnotation annotation : this.annotations) {
            try {
                app.annotation.AnnotationSet set = "1".equals(annotation.syncTypeCd)
                        ? this.annotationViews.bookmarks : this.annotationViews.highlights;
                set.chapterAnnotations.computeIfAbsent(Integer.parseInt(annotation.chapterNo), key -> new HashMap<>())
                        .put(annotation.annotationId, new app.annotation.AnnotationPosition(Float.parseFloat(annotation.pagePercentApp)));
            } catch (RuntimeException e) {
                // no chapter or place known: the note list puts it at its chapter's start
            }
        }
    }

    /** Has the page of chapter draw that chapter's highlights and memos as stored. */
    public final void drawAnnotations(int chapter) {
        ChapterView view = this.engine.chapterAt(chapter);
        if (view != null) {
            view.player.channel.sendWithArgs("Eywa.selection.drawSearchHighlight", null, 0,
                    kr.co.belrolor.epubreader.definition.AnnotationData.of(this.annotations, chapter));
        }
    }

    /**
     * A long press starts a selection (state 1): the page is asked what lies under the press, and
     * the release ending the press shows the selection's menu.
     */
    public final void startSelection() {
        this.selecting = true;
        this.selectionMode = true;
        this.selection.state = 1;
        this.touchSession.longPressed = true;
    }

    /**
     * Stores the text selected on the page (its place in activity.selectionStart and bookPath,
     * its text in pageInfo) as a highlight in color, with memo if one is given, and has the page
     * draw it.
     */
    public final void saveSelection(String color, String memo) {
        ReadONBookRenderActivity reader = this.activity;
        String[] start = reader.selectionStart.split(":", -1);
        String[] end = reader.bookPath.split(":", -1);
        BookAnnotation annotation = new BookAnnotation();
        annotation.annotationId = java.util.UUID.randomUUID().toString();
        annotation.ebookId = this.ebookId;
        annotation.syncTypeCd = "2";
        annotation.syncType = "2";
        annotation.statusCd = "C";
        annotation.chapterNo = String.valueOf(this.chapterIndex);
        annotation.pageNo = String.valueOf(currentPage());
        annotation.startPath = start[0];
        annotation.startOffset = start.length > 1 ? start[1] : "0";
        annotation.endPath = end[0];
        annotation.endOffset = end.length > 1 ? end[1] : "0";
        annotation.selectedText = reader.pageInfo;
        annotation.memo = memo;
        annotation.backColor = color;
        annotation.pagePercentApp = String.valueOf(reader.downX);
        annotation.pageEndPercentApp = String.valueOf(reader.downY);
        annotation.regDt = app.util.AppPreferences.annotationTimestamp();
        annotation.lastUpdateDate = annotation.regDt;
        DBHelper.getInstance(reader).insertBookAnnotation(annotation);
        loadAnnotations();
        changeHighlightColor(annotation.annotationId, color);
        reader.clearSelection();
    }

    /** The book page shown (from 1; pages of chapters not counted yet count 0). */
    public final int currentPage() {
        return this.engine.reader.pageNumber(this.chapterIndex, this.chapterPage);
    }

    public final int getCurrentPosition() {
        return this.currentPosition;
    }

    public final int getChapterIndex() {
        return this.chapterIndex;
    }

    public final int getPageCount() {
        return this.engine.getPageCount();
    }

    /** Pages count from 1. */
    public final boolean hasPage(int page) {
        return page >= 1 && page <= getPageCount();
    }

    /** The page shown, or -1 while no chapter is on screen. */
    public final int activeIndex() {
        return this.engine.reader.currentChapterView() == null ? -1 : currentPage();
    }

    public final boolean needsPageUpdate() {
        return this.pagesChanged;
    }

    /** The place to show: a chapter and its page (screen, from 1; 0 its last page). */
    public final void setPosition(int chapterIndex, int page) {
        this.chapterIndex = chapterIndex;
        this.chapterPage = page;
    }

    /** Shows the position set last. */
    public final void refresh() {
        this.renderer.setPosition(this.chapterIndex, this.chapterPage);
    }

    /** Moves to target, an XPath (or "start@end" range) to show; without one the position set last is shown. */
    public final void goTo(Object target, boolean animated) {
        if (target instanceof String && !((String) target).isEmpty() && !"null".equals(target)) {
            this.activity.jumpToXPath((String) target);
        } else {
            refresh();
        }
    }

    public final void savePosition() {
        this.currentPosition = currentPage();
    }

    /** Takes the page shown as the reading place and stores it with the book (marked changed here). */
    public final void saveReadingPosition() {
        savePosition();
        this.activity.syncProgress("U");
    }

    /** Drops the laid-out chapters, so they are laid out and counted again with the current style. */
    public final void clearCache() {
        this.engine.clearCache();
    }

    /** Takes the reading place stored for the book: its chapter and the page in it. */
    public final void setBook(BookInfo bookInfo) {
        BookSyncRecord sync = bookInfo.bookSyncRecord;
        if (sync == null) {
            return;
        }
        int page = 1;
        try {
            page = Integer.parseInt(sync.startOffset);
        } catch (NumberFormatException e) {
            // no stored page: the chapter's first
        }
        setPosition(sync.chapterNo, page);
    }

    /**
     * Shows the book at position, or at the position set last when it is null or not counted yet
     * (the book being laid out again). False when the book has no chapters to show.
     */
    public final boolean openBook(Integer position, int startOffset, int endOffset) {
        if (this.bookChapters.getChapterCount() == 0) {
            return false;
        }
        if (position != null && hasPage(position)) {
            goToPage(position);
        } else {
            refresh();
        }
        return true;
    }

    /** Shows book page position; -1 shows the page shown again. */
    public final void reloadPage(int position, int offset) {
        if (position >= 0) {
            goToPage(position);
        } else {
            refresh();
        }
    }

    /** Shows book page pageNumber (from 1) once the pages are counted. */
    public final void goToPage(int pageNumber) {
        this.currentPosition = pageNumber;
        this.renderer.goToPage(pageNumber);
    }

    /** On while the book is being laid out again. */
    public boolean reloading;

    /** On while the page colours are shown turned round; set by the colour settings. */
    public boolean colorInverted;

    /** A change lays the chapters out again in the new colours. */
    public final void setColorInverted(boolean inverted) {
        if (this.colorInverted != inverted) {
            this.colorInverted = inverted;
            clearCache();
        }
    }

    /**
     * Takes a new style and environment (two pages a screen when the environment sets it for the
     * screen's orientation, never in scroll mode); the chapters are laid out and counted again
     * when either differs or force is set, and a book on screen shows its page again.
     */
    public final void applyStyle(FontStyle fontStyle, EnvSetting envSetting, boolean force) {
        boolean landscape = this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        boolean twoPage = !this.engine.reader.scrollMode
                && (landscape ? envSetting.landscapeTwoPage : envSetting.portraitTwoPage) == 1;
        boolean changed = force || this.fontStyle == null || this.fontStyle.isDifferent(fontStyle)
                || twoPage != (ReadONBookRenderActivity.displayMode == 1);
        ReadONBookRenderActivity.displayMode = twoPage ? 1 : 0;
        this.fontStyle = fontStyle;
        this.envSetting = envSetting;
        if (changed) {
            this.renderer.vertical = twoPage;
            this.renderer.scrollRenderer.flag = twoPage;
            this.engine.reader.setLayout(twoPage, fontStyle);
            clearCache();
            if (this.activity.bookReady) {
                refresh();
            }
        }
        // Paged, the page effect turns pages with the page curl (mode 1) where it can be drawn;
        // with the effect off the pages turn in mode 0, the curl view no longer covering them.
        if (!this.engine.reader.scrollMode) {
            boolean curl = BookRenderer.canCurl(this.activity) && !EnvSetting.isPageAnimationOff(this.activity);
            if (!curl) {
                this.renderer.setAnimating(false);
            }
            this.renderer.switchMode(curl ? 1 : 0);
        }
    }

    public final void navigateToPage(int chapterIndex, int page) {
        if (chapterIndex < 0) {
            return;
        }
        setPosition(chapterIndex, page);
        refresh();
    }

    /** Shows the chapter at the element with id anchor ("#id" or "id"). */
    public final void navigateToAnchor(int chapterIndex, String anchor) {
        if (chapterIndex < 0) {
            return;
        }
        this.chapterIndex = chapterIndex;
        String id = anchor.startsWith("#") ? anchor.substring(1) : anchor;
        this.renderer.dispatchMessage(chapterIndex, this.bookChapters.getChapterPath(chapterIndex) + "#" + id, null, null, false);
    }

    /** Shows the chapter at the element xpath names ("startXPath@endXPath" or one XPath). */
    public final void navigateToXPath(int chapterIndex, String xpath) {
        this.chapterIndex = chapterIndex;
        this.renderer.dispatchMessage(chapterIndex, this.bookChapters.getChapterPath(chapterIndex), xpath, null, false);
    }

    /** Opens the chapter with path href at position: a page number, or else an anchor id. */
    public final void openChapter(String href, String position, boolean keepHistory) {
        int index = this.chapters.indexOf(href);
        try {
            navigateToPage(index, Integer.parseInt(position));
        } catch (NumberFormatException e) {
            navigateToAnchor(index, position);
        }
    }

    /** Opens link: an anchor ("#id" or a bare id) in the chapter shown, or a chapter path with an optional "#id". */
    public final void openLink(int page, String link) {
        int hash = link.indexOf('#');
        int target = this.chapters.indexOf(link);
        if (target < 0) {
            navigateToAnchor(this.chapterIndex, link);
        } else if (hash >= 0 && hash < link.length() - 1) {
            navigateToAnchor(target, link.substring(hash + 1));
        } else {
            navigateToPage(target, 1);
        }
    }

    /**
     * Moves to the place xpath names ("startXPath@endXPath" or one XPath); null shows the position
     * set last again.
     */
    public final void goTo(String xpath, boolean animated) {
        if (xpath == null) {
            refresh();
        } else {
            this.activity.jumpToXPath(xpath);
        }
    }

    /** Closes what lies over the page before the reader goes elsewhere. */
    public final void dismissOverlays() {
        hideMenus();
        clearSelection();
    }

    public final void hideMenus() {
        this.readerController.toggleMenuDialog(false);
        if (this.activity.memoPopup != null) {
            this.activity.memoPopup.dismiss();
        }
    }

    public final void clearSelection() {
        this.engine.clearSelection();
        // its handles go with it
        this.selection.startRect.setEmpty();
        this.selection.endRect.setEmpty();
        this.hasSelection = false;
        this.selecting = false;
        this.selectionRange = null;
        this.touchMode = 2;
    }

    public final void finishSelection() {
        this.selecting = false;
        this.selectionMode = false;
        clearSelection();
    }

    public final void resetPending() {
        this.pendingTask = null;
        this.pendingTouchUp = null;
    }

    public final void resetGestures() {
        this.pendingTouchUp = null;
        this.dragOffset = 0;
        this.selecting = false;
    }

    public final void measurePages() {
        this.engine.measurePages();
    }

    public final BookAnnotation findAnnotation(String annotationId) {
        return DBHelper.getInstance(this.activity).selectBookAnnotation(annotationId);
    }

    /** The annotation that starts at path, or null. */
    public final BookAnnotation findAnnotationByPath(String path) {
        for (BookAnnotation annotation : this.annotations) {
            if (path.equals(annotation.startPath)) {
                return annotation;
            }
        }
        return null;
    }

    public final void selectAnnotation(String annotationId) {
        this.selectedAnnotationId = annotationId;
    }

    public final void addAnnotationToPage(int page, String annotationId) {
        ArrayList<String> ids = this.pageAnnotations.get(page);
        if (ids == null) {
            ids = new ArrayList<>();
            this.pageAnnotations.put(page, ids);
        }
        ids.add(annotationId);
    }

    public final void changeHighlightColor(String annotationId, String color) {
        ChapterView chapter = this.engine.reader.currentChapterView();
        if (chapter != null) {
            chapter.player.channel.sendWithArgs("Eywa.selection.changeHighLightColor", null, annotationId, color);
        }
    }

    /** Stores where an annotation (a bookmark) is: its page and the position on that page. */
    public final void saveAnnotation(int page, int position, String annotationId, boolean sync) {
        BookAnnotation annotation = findAnnotation(annotationId);
        if (annotation == null) {
            return;
        }
        annotation.pageNo = String.valueOf(page);
        annotation.chapterNo = String.valueOf(this.chapterIndex);
        annotation.startOffset = String.valueOf(position);
        DBHelper.getInstance(this.activity).updateBookAnnotation(annotation);
        loadAnnotations();
    }

    /**
     * Runs task with the place of the page's selection: "startPath:startOffset;endPath:endOffset",
     * then whether it overlaps annotations, the shares of the chapter before its ends and the ids
     * of the annotations it overlaps (';'-separated).
     */
    public final void postWithSelection(TaskBase task) {
        ChapterView chapter = this.engine.reader.currentChapterView();
        if (chapter != null) {
            chapter.player.channel.sendWithArgs("Eywa.selection.getSelectedWord", new CommandCallback(task, 1), 2);
        }
    }

    /** Asks the page for the memo highlights under the selection; task gets their ids. */
    public final void checkMemoHighlight(TaskBase task) {
        ChapterView chapter = this.engine.reader.currentChapterView();
        if (chapter != null) {
            chapter.player.channel.send("Eywa.selection.checkMemoHighlight", new CommandCallback(task, 1));
        }
    }
}
