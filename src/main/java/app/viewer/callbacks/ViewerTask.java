package app.viewer.callbacks;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.collections.ArrayListUtils;
import app.config.BuildConstants;
import app.download.DownloadResult;
import app.engine.EngineConstants;
import app.epub.engine.RenderController;
import app.epub.page.PageRenderState;
import app.epub.pagemap.BookChapters;
import app.epub.pagemap.ReaderCommandTask;
import app.epub.pagemap.ReaderEngine;
import app.epub.render.BookRenderController;
import app.epub.render.BookRenderer;
import app.epub.render.PageHistory;
import app.epub.script.ChapterAction;
import app.epub.web.ChapterWebView;
import app.pdfview.PdfViewBinding;
import app.fontsetting.ReaderController;
import app.reader.popup.PopupReaderController;
import app.reader.render.ChapterHolder;
import app.reader.render.ChapterView;
import app.readerview.BookController;
import app.runtime.KotlinIntrinsics;
import app.touch.TouchSession;
import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageCountEngine;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageCountHolder;

/**
 * Runnable whose work on {@code target} is chosen by {@code kind}.
 */
public final class ViewerTask implements Runnable {
    /**
     * kind picks the branch in run() and fixes what target must be; index and offset mean
     * something different in each branch.
     */
    public final int kind;
    public final Object target;
    public final int index;
    public final int offset;

    public ViewerTask(final Object target, final int index, final int offset, final int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        switch (kind) {
            // Kind 5: target is a PageRenderState. The history state is 0 when there is no bitmap
            // or drawing fails, 1 while drawing and 2 after a successful draw.
            case 5: {
                try {
                    // Hold the history's monitor for the whole check-and-draw so no other holder
                    // of that monitor sees a half-updated state.
                    synchronized (((PageRenderState)this.target).history) {
                        final PageHistory history = ((PageRenderState)this.target).history;
                        Bitmap bitmap = null;
                        final PageCountHolder holder = (PageCountHolder)history.bitmapHolder;
                        if (holder != null) {
                            bitmap = (Bitmap)holder.value;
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
            // Kind 4: target is a ReaderGestureListener. Nothing happens unless the controller is
            // ready, the view mode is not 4 or 6, no popup is showing and the paged renderer is
            // not busy.
            case 4: {
                final BookController bookController = (BookController) ((TouchSession)((ReaderGestureListener)this.target).owner).controller;
                if (bookController.ready && bookController.readerController != null) {
                    final int mode = bookController.viewState.mode;
                    if (mode != 4 && mode != 6) {
                        final ReaderController readerController = bookController.readerController;
                        if (!((PopupReaderController)readerController).isPopupShowing()) {
                            try {
                                final BookRenderController renderer = ((BookController)((TouchSession)((ReaderGestureListener)this.target).owner).controller).renderer;
                                boolean b;
                                if (renderer.mode != 1) {
                                    b = false;
                                }
                                else {
                                    final RenderController controller = renderer.pagedRenderer.controller;
                                    // The busy flag is read under the controller's own monitor. An
                                    // exception while reading it abandons the task, like a busy
                                    // renderer does.
                                    synchronized (controller) {
                                        b = controller.busy;
                                    }
                                }
                                if (b) {
                                    return;
                                }
                            }
                            catch (Exception ex2) {
                                return;
                            }
                            final BookController controller2 = (BookController)((TouchSession)((ReaderGestureListener)this.target).owner).controller;
                            controller2.loading = true;
                            controller2.selectionShown = false;
                            controller2.retryCount = 0;
                            final int logLevel = EngineConstants.logLevel;
                            controller2.renderer.setAnimating(false);
                            final int index = this.index;
                            final int offset = this.offset;
                            final BookController controller3 = (BookController)((TouchSession)((ReaderGestureListener)this.target).owner).controller;
                            controller3.selectionCancelled = false;
                            final ReaderCommandTask readerCommandTask = new ReaderCommandTask(5, this);
                            final ReaderEngine engine = (ReaderEngine)controller3.engineRef.owner;
                            final ChapterView chapterView = engine.findChapterView(offset);
                            if (chapterView != null) {
                                final ChapterWebView chapterWebView = (ChapterWebView)chapterView.webView;
                                // A chapter with no counted pages skips the script call and runs
                                // the command task at once.
                                if (chapterWebView != null && chapterWebView.getCurPageCount() == 0) {
                                    readerCommandTask.target = "";
                                    readerCommandTask.run();
                                }
                                else {
                                    // Convert screen coordinates into page coordinates.
                                    final int round = Math.round(index / engine.scale);
                                    // For example, index 300 at scale 1.5 gives 200.
                                    final int round2 = Math.round(offset / engine.scale);
                                    // Negative page coordinates skip the script, so the command
                                    // task is never run.
                                    if (round >= 0 && round2 >= 0) {
                                        chapterView.scriptBridge.runner.evaluate("Eywa.selection.checkTagName", new ChapterAction(readerCommandTask, 5), round, round2);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                // Kind 3: the page listener gets the map and completion flag before finish() is
                // called on the engine.
                final PageCountHolder pageCountHolder = (PageCountHolder)this.target;
                ((PageCountEngine)pageCountHolder.value).pageListener.jumpToPage(this.index, this.offset, ((PageCountEngine)pageCountHolder.value).pageMap, ((PageCountEngine)pageCountHolder.value).completed);
                PageCountEngine.finish((PageCountEngine)pageCountHolder.value);
                return;
            }
            case 2: {
                ((ReaderEngine)this.target).listView.setSelectionFromTop(this.index, (this.offset > 0) ? (-this.offset) : 0);
                return;
            }
            // Kind 1: the position is moved under the render lock, and the signal completes only
            // after the lock is released.
            case 1: {
                try {
                    final int logLevel = EngineConstants.logLevel;
                    final RenderController controller = ((BookRenderer)this.target).controller;
                    final RenderLock lock = controller.lock;
                    lock.acquire();
                    controller.step = 0;
                    final PageRenderState pageState = controller.pageState;
                    pageState.page.moveTo(this.index, this.offset);
                    pageState.page.position = 0;
                    pageState.dirty = true;
                    lock.release();
                    DownloadResult.complete(controller.signal);
                }
                catch (Exception ex) {}
                return;
            }
            // Kind 0: reads the current PDF page aloud, starting at the sentence that holds
            // character offset offset.
            case 0: {
                final int logLevel = BuildConstants.logLevel;
                final CremaPDFMainFragment cremaPDFMainFragment = (CremaPDFMainFragment)this.target;
                cremaPDFMainFragment.prepareSpeech();
                if (!cremaPDFMainFragment.ttsStarting && cremaPDFMainFragment.textToSpeech == null) {
                    cremaPDFMainFragment.initTextToSpeech();
                }
                final int index2 = this.index;
                int offset2 = this.offset;
                final BookChapters chapters = cremaPDFMainFragment.chapters;
                final PdfViewBinding binding = cremaPDFMainFragment.binding;
                KotlinIntrinsics.checkNotNull(binding);
                final String[] curPageText = binding.pdfView.getCurPageText();
                ArrayList list = null;
                // With no page text, pageTexts is set to null and nothing is spoken.
                if (curPageText != null) {
                    list = new ArrayList<>((Collection) ArrayListUtils.asList(curPageText));
                }
                cremaPDFMainFragment.pageTexts = list;
                if (list != null) {
                    if (cremaPDFMainFragment.isDualPage()) {
                        // In dual-page view, the parity of index picks the left or right text,
                        // e.g. index 5 gives 1.
                        cremaPDFMainFragment.pageIndex = index2 % 2;
                    }
                    else {
                        cremaPDFMainFragment.pageIndex = 0;
                    }
                    final ArrayList pageTexts = cremaPDFMainFragment.pageTexts;
                    KotlinIntrinsics.checkNotNull(pageTexts);
                    final Object value = pageTexts.get(cremaPDFMainFragment.pageIndex);
                    KotlinIntrinsics.checkNotNull(value);
                    final ArrayList sentences = CremaPDFMainFragment.splitSentences((String)value);
                    sentences.size();
                    sentences.toString();
                    if (offset2 == 0) {
                        chapters.selectedLine = 0;
                    }
                    else {
                        int selectedLine = 0;
                        // Find the sentence that contains the character offset.
                        if (!sentences.isEmpty()) {
                            final Iterator iterator = sentences.iterator();
                            KotlinIntrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                            int sentenceIndex = 0;
                            while (iterator.hasNext()) {
                                final Object next = iterator.next();
                                KotlinIntrinsics.checkNotNullExpressionValue(next, "next(...)");
                                final String sentence = (String)next;
                                final int loopLogLevel = BuildConstants.logLevel;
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
                    cremaPDFMainFragment.speakCurrent(true);
                }
                return;
            }
            // Any other kind, including negatives and values above 5, treats target as a
            // ChapterHolder.
            default: {
                ((ChapterHolder)this.target).view.scroller.scrollTo(this.index, this.offset, true);
            }
        }
    }
}
