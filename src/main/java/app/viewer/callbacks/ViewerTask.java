/*
 * Carries out one of several viewer actions on a target object, picked by kind when the task runs.
 * Each kind casts target to its own type and uses index and offset as that action's two numbers: a
 * page bitmap draw, a GL page move, a list selection, a jump or scroll to a page, a word lookup
 * under a touch point, or starting read-aloud in a PDF fragment from a character offset. The task
 * keeps no state beyond its four fields, so one instance can be posted to a handler or run
 * directly.
 */
package app.viewer.callbacks;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.util.BuildConstants;
import app.epub.page.PageRenderState;
import app.epub.pagemap.BookChapters;
import app.epub.pagemap.ReaderCommandTask;
import app.epub.pagemap.ReaderEngine;
import app.epub.render.BookRenderer;
import app.render.bitmap.PageBitmapLoader;
import app.render.curl.PageCurlController;
import app.webview.ChapterWebView;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageCounter;
import binding.PdfViewBinding;
import app.fontsetting.ReaderController;
import app.reader.render.ChapterView;
import app.readerview.BookController;
import kotlin.jvm.internal.Intrinsics;
import touch.TouchSession;
import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;

/**
 * Runnable whose work on {@code target} is chosen by {@code kind}.
 */
public final class ViewerTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;
    public final int offset;

    /**
     * The arguments come in the order target, index, offset, kind; a target of the wrong class for
     * its kind fails with ClassCastException when run.
     */
    public ViewerTask(final Object target, final int index, final int offset, final int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public final void run() {
        // Each case returns on its own, and none falls through into the next.
        final int kind = this.kind;
        switch (kind) {
            case 5: {
                try {
                    // Kind 5 updates the slot's state while holding the slot's monitor: 0 when
                    // there is no bitmap or drawing fails, 1 while drawing runs, and 2 after a
                    // successful draw.
                    synchronized (((PageRenderState)this.target).history) {
                        final PageRenderState.Slot history = ((PageRenderState)this.target).history;
                        Bitmap bitmap = null;
                        final kotlin.jvm.internal.Ref.ObjectRef holder = history.bitmapHolder;
                        if (holder != null) {
                            bitmap = (Bitmap)holder.element;
                        }
                        if (bitmap == null) {
                            history.state = 0;
                        }
                        else {
                            history.state = 1;
                            if (!((PageRenderState)this.target).drawer.draw(this.index, this.offset, bitmap)) {
                                ((PageRenderState)this.target).history.state = 0;
                            }
                            else {
                                ((PageRenderState)this.target).history.state = 2;
                            }
                        }
                    }
                }
                catch (Exception ex) {}
                return;
            }
            // Kind 4: target is a ReaderGestureListener. Nothing happens unless the book has a
            // reader, the engine state is not 4 or 6, no popup is showing and the controller is
            // not busy.
            case 4: {
                final BookController bookController = ((TouchSession)((ReaderGestureListener)this.target).owner).bookController;
                if (bookController.readerController != null) {
                    final int mode = bookController.engine.reader.state;
                    if (mode != 4 && mode != 6) {
                        final ReaderController readerController = (ReaderController) bookController.readerController;
                        if (!readerController.isPopupShowing()) {
                            // A busy controller abandons the task.
                            if (bookController.busy) {
                                return;
                            }
                            // These flags are set before the chapter is looked up, so they stay
                            // set even if no chapter lies at the offset and nothing further runs.
                            bookController.wordLookupPending = true;
                            bookController.hasSelection = false;
                            final int logLevel = BuildConstants.logLevel;
                            final int index = this.index;
                            final int offset = this.offset;
                            // Kind 5 of ReaderCommandTask gets the result of the lookup, and it
                            // holds a reference to this task.
                            final ReaderCommandTask readerCommandTask = new ReaderCommandTask(5, this);
                            // Offset is used here as a vertical position to find the chapter.
                            final ChapterView chapterView = bookController.engine.chapterAtY(offset);
                            if (chapterView != null) {
                                final ChapterWebView chapterWebView = chapterView.webView;
                                if (chapterWebView != null && chapterWebView.getCurPageCount() == 0) {
                                    // A chapter whose web view has no pages yet gets an empty
                                    // result, and the task runs synchronously instead of querying
                                    // the page.
                                    readerCommandTask.result = "";
                                    readerCommandTask.run();
                                }
                                else {
                                    // The page is asked what tag lies under the point; the answer
                                    // reaches the command task.
                                    bookController.engine.selectAtPoint(index, offset, bookController.pager.viewport(), bookController.selectionMode, readerCommandTask);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                // Kind 3: target holds the page counter; the reader jumps to the counted page, then
                // the count ends.
                final kotlin.jvm.internal.Ref.ObjectRef pageCountHolder = (kotlin.jvm.internal.Ref.ObjectRef)this.target;
                final PageCounter counter = (PageCounter)pageCountHolder.element;
                counter.readerCallbacks.jumpToPage(this.index, this.offset, null, false);
                counter.abortCounting();
                return;
            }
            // The offset is applied as a negative distance from the top: offset 30 gives -30, and
            // an offset of 0 or less gives 0, so the row's top sits at or above the list's top
            // edge.
            case 2: {
                ((ReaderEngine)this.target).bookView.setSelectionFromTop(this.index, (this.offset > 0) ? (-this.offset) : 0);
                return;
            }
            // Kind 1: the GL page view moves to the position (chapter index, page offset) under its
            // task queue's lock: it shows page index 0 from there and draws its pages again.
            case 1: {
                try {
                    final PageCurlController controller = ((BookRenderer) this.target).glController;
                    final PageBitmapLoader loader = controller.bitmapLoader;
                    // No queued task sees a half-moved position; the redraw is asked once the lock
                    // is released.
                    synchronized (controller.taskQueue) {
                        controller.currentIndex = 0;
                        loader.cursor.set(this.index, this.offset);
                        loader.cursor.screenOffset = 0;
                        loader.redrawPending = true;
                    }
                    controller.requestRender();
                }
                catch (Exception ex) {}
                return;
            }
            case 0: {
                final int logLevel = BuildConstants.logLevel;
                final CremaPDFMainFragment cremaPDFMainFragment = (CremaPDFMainFragment)this.target;
                // Speech is prepared on every run, but the engine is created only when it is
                // missing and no start-up is under way, so repeated runs do not start a second
                // engine.
                cremaPDFMainFragment.prepareSpeech();
                if (!cremaPDFMainFragment.ttsStarting && cremaPDFMainFragment.textToSpeech == null) {
                    cremaPDFMainFragment.initTextToSpeech();
                }
                final int index2 = this.index;
                int offset2 = this.offset;
                final BookChapters chapters = cremaPDFMainFragment.chapters;
                final PdfViewBinding binding = cremaPDFMainFragment.binding;
                // Both the binding and the chosen page text must be non-null, or checkNotNull
                // throws NullPointerException.
                Intrinsics.checkNotNull(binding);
                final String[] curPageText = binding.pdfView.getCurPageText();
                ArrayList list = null;
                if (curPageText != null) {
                    list = new ArrayList<>((Collection) kotlin.collections.ArraysKt.asList(curPageText));
                }
                // pageTexts is replaced on each run and becomes null when the view has no current
                // text; in that case nothing further happens and speech does not start.
                cremaPDFMainFragment.pageTexts = list;
                if (list != null) {
                    if (cremaPDFMainFragment.isDualPage()) {
                        // In dual-page mode, the parity of index picks which of the two page texts
                        // is read: index 7 gives 1 and index 4 gives 0.
                        cremaPDFMainFragment.pageIndex = index2 % 2;
                    }
                    else {
                        cremaPDFMainFragment.pageIndex = 0;
                    }
                    final ArrayList pageTexts = cremaPDFMainFragment.pageTexts;
                    Intrinsics.checkNotNull(pageTexts);
                    final Object value = pageTexts.get(cremaPDFMainFragment.pageIndex);
                    Intrinsics.checkNotNull(value);
                    final ArrayList sentences = CremaPDFMainFragment.splitSentences((String)value);
                    sentences.size();
                    sentences.toString();
                    // An offset of 0 sets selectedLine to 0 without walking the sentences.
                    if (offset2 == 0) {
                        chapters.selectedLine = 0;
                    }
                    else {
                        int selectedLine = 0;
                        // Find the sentence that contains the character offset.
                        if (!sentences.isEmpty()) {
                            final Iterator iterator = sentences.iterator();
                            Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                            int sentenceIndex = 0;
                            while (iterator.hasNext()) {
                                final Object next = iterator.next();
                                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                                final String sentence = (String)next;
                                final int loopLogLevel = BuildConstants.logLevel;
                                // Each sentence counts as its length plus one separator character.
                                // For example, offset 12 over sentences of lengths 6 and 13 leaves
                                // 5 after the first and -9 after the second, so selectedLine
                                // becomes 2, one more than that sentence's zero-based index. An
                                // offset beyond the last sentence leaves selectedLine at 0.
                                offset2 -= sentence.length() + 1;
                                if (offset2 <= 0) {
                                    selectedLine = sentenceIndex + 1;
                                    break;
                                }
                                ++sentenceIndex;
                            }
                        }
                        chapters.selectedLine = selectedLine;
                    }
                    // Speech starts from the page and line just stored, whichever branch chose the
                    // line.
                    cremaPDFMainFragment.speakCurrent(true);
                }
                return;
            }
            // Any other kind, including negatives and values above 5, treats target as a
            // ReaderEngine and scrolls it to the page.
            default: {
                ((ReaderEngine)this.target).scroller.scrollToPage(this.index, this.offset, true);
            }
        }
    }
}
