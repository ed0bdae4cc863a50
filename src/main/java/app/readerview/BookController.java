package app.readerview;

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
import app.reader.ReaderActions;
import app.reader.render.ChapterView;
import app.reader.render.ContentSource;
import bridge.CommandCallback;
import engine.EngineHolder;
import kr.co.belrolor.epubreader.definition.BookDefinition;
import kr.co.belrolor.epubreader.definition.FontStyle;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import settings.EnvSetting;

/**
 * Controls the open EPUB book for the reader screen: where the reader is (chapterIndex, the page
 * in pager, currentPosition), moving there, the text selection and the annotations of the book.
 * The laying out and showing of chapters is the engine's work.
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

    public int chapterIndex;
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
        this.chapters = new ChapterList(bookDefinition);
        this.ebookId = ebookId;
        this.selection = new SelectionController(this);
        this.rectCalculator = new SelectionRectCalculator(activity);
        loadAnnotations();
    }

    public final void loadAnnotations() {
        this.annotations.clear();
        this.annotations.addAll(DBHelper.getInstance(this.activity).selectBookAnnotationList(this.ebookId, null, false));
    }

    public final int currentPage() {
        return this.pager.currentPage();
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
        return this.engine.reader.currentChapterView() == null ? -1 : this.pager.currentPage();
    }

    public final boolean needsPageUpdate() {
        return this.pagesChanged;
    }

    public final void setPosition(int chapterIndex, int position) {
        this.chapterIndex = chapterIndex;
        this.currentPosition = position;
    }

    /** Shows the position set last. */
    public final void refresh() {
        ReaderEngine reader = this.engine.reader;
        reader.load(this.chapterIndex, this.currentPosition, null, null, null, reader.scroller.listener, false, false);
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
        this.currentPosition = this.pager.currentPage();
    }

    /** Takes the page shown as the reading place and stores it with the book (marked changed here). */
    public final void saveReadingPosition() {
        savePosition();
        this.activity.syncProgress("U");
    }

    /** Drops the laid-out chapters, so they are laid out again with the current style. */
    public final void clearCache() {
        this.engine.clearCache();
    }

    /** Takes the reading place stored for the book: its chapter and the position in it. */
    public final void setBook(BookInfo bookInfo) {
        BookSyncRecord sync = bookInfo.bookSyncRecord;
        if (sync == null) {
            return;
        }
        int position = this.currentPosition;
        try {
            position = Integer.parseInt(sync.startOffset);
        } catch (NumberFormatException e) {
            // no stored position: keep the one set last
        }
        setPosition(sync.chapterNo, position);
    }

    /**
     * Shows the book at position, or at the position set last when it is null. False when the book
     * has no chapters to show.
     */
    public final boolean openBook(Integer position, int startOffset, int endOffset) {
        if (this.bookChapters.getChapterCount() == 0) {
            return false;
        }
        if (position != null) {
            this.currentPosition = position;
        }
        refresh();
        return true;
    }

    /** A position of -1 keeps the page shown. */
    public final void reloadPage(int position, int offset) {
        if (position >= 0) {
            this.currentPosition = position;
        } else {
            this.currentPosition = this.pager.currentPage();
        }
        refresh();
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

    /** Takes a new style; the chapters are laid out again when it differs or force is set. */
    public final void applyStyle(FontStyle fontStyle, EnvSetting envSetting, boolean force) {
        boolean changed = force || this.fontStyle == null || this.fontStyle.isDifferent(fontStyle);
        this.fontStyle = fontStyle;
        this.envSetting = envSetting;
        if (changed) {
            clearCache();
        }
    }

    public final void navigateToPage(int chapterIndex, int page) {
        if (chapterIndex < 0) {
            return;
        }
        this.chapterIndex = chapterIndex;
        this.currentPosition = page;
        refresh();
    }

    /** Shows the chapter at the element with id anchor ("#id" or "id"). */
    public final void navigateToAnchor(int chapterIndex, String anchor) {
        if (chapterIndex < 0) {
            return;
        }
        this.chapterIndex = chapterIndex;
        String id = anchor.startsWith("#") ? anchor.substring(1) : anchor;
        ReaderEngine reader = this.engine.reader;
        ContentSource source = new ContentSource(this.bookChapters.getChapterPath(chapterIndex) + "#" + id);
        reader.load(chapterIndex, -1, source, null, null, reader.scroller.listener, false, false);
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

    /** Opens link: an anchor ("#id") in chapter, or a chapter path with an optional "#id". */
    public final void openLink(int chapter, String link) {
        int hash = link.indexOf('#');
        int target = hash == 0 ? chapter : this.chapters.indexOf(link);
        if (hash >= 0 && hash < link.length() - 1) {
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
        this.hasSelection = false;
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

    /** Runs task with the current selection ("startPath:startOffset;endPath:endOffset"). */
    public final void postWithSelection(TaskBase task) {
        task.result = this.activity.selectionStart + ";" + this.activity.bookPath;
        this.pager.handler.post(task);
    }

    /** Asks the page for the memo highlights under the selection; task gets their ids. */
    public final void checkMemoHighlight(TaskBase task) {
        ChapterView chapter = this.engine.reader.currentChapterView();
        if (chapter != null) {
            chapter.player.channel.send("Eywa.selection.checkMemoHighlight", new CommandCallback(task, 1));
        }
    }
}
