/*
 * Bridge whose @JavascriptInterface methods page script calls on a WebView background thread. Log
 * calls are posted to a Handler. Chapter results each start a new thread running ChapterLoadTask,
 * which calls the ChapterListener set through setListener. Search results are parsed by Gson into
 * SearchResult objects, each one saved as a word memo through the book's ReaderController, and
 * then a RenderTask for the current PageOrder is posted to the search result view.
 */
package kr.co.belrolor.epubreader.viewer.epubengine.pagecount;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import app.epub.pagemap.ChapterInfo;

import com.google.gson.Gson;

import config.AppConfig;

import app.readerview.BookController;
import app.readerview.PageRenderer;

import java.lang.reflect.Type;
import java.util.ArrayList;

import jsbridge.ChapterListener;
import jsbridge.JsBridge;

import app.fontsetting.ReaderController;

import logging.LogRunnable;

import org.json.JSONException;

import app.epub.render.RenderTask;

import search.PageOrder;
import search.SearchCallback;
import search.SearchView;

public final class PagecountJsInterface extends JsBridge {
    /**
     * Current search context; when it is null, parsed search results are dropped.
     */
    public PageOrder pageOrder;
    /**
     * Bound to the Looper of the thread that constructs this bridge, so that thread needs a
     * Looper, and log output runs there.
     */
    public Handler handler = new Handler();

    public PagecountJsInterface() {
        new JsOutControllerPagecounting$SearchResult(this);
    }

    public final void setListener(ChapterListener listener) {
        String className = listener.getClass().getSimpleName();
        String targetName = CountingView.class.getSimpleName();
        className.equals(targetName);
        // Stored in the inherited field that ChapterLoadTask reads when it runs. The getClass call
        // above requires a non-null listener.
        chapterListener = listener;
    }

    @JavascriptInterface
    public void onDebug(final String arg) {
        // Log messages are posted to the handler rather than handled on the bridge thread.
        handler.post(new LogRunnable(4, arg));
    }

    @JavascriptInterface
    public void onWaring(final String arg) {
        handler.post(new LogRunnable(5, arg));
    }

    @JavascriptInterface
    public void onError(final String arg) {
        handler.post(new LogRunnable(6, arg));
    }

    @JavascriptInterface
    public void onCompleteChapterLoad(final String arg0, final int arg1, final int arg2, final String arg3, final String arg4, final String arg5, final String arg6, final String arg7) {
        // String-first constructor, so the task is kind 1; arg6 is not forwarded.
        new Thread(new ChapterLoadTask(this, arg0, arg1, arg2, arg3, arg4, arg5, arg7)).start();
    }

    @JavascriptInterface
    public void onChapterPageChanged(final String arg0, final String arg1, final int arg2) {
    }

    @JavascriptInterface
    public void onCompleteChapterTotalPageFinal(final int arg0, final String arg1, final String arg2, final String arg3, final String arg4, final String arg5, final String arg6, final String arg7, final String arg8) {
        ChapterInfo chapterInfo = null;
        try {
            // arg2 is parsed as chapter info JSON. If parsing fails, chapterInfo stays null and
            // the next line throws NullPointerException back to the bridge call.
            chapterInfo = new ChapterInfo(arg2);
        } catch (JSONException e) {
        }
        int chapterIndex = chapterInfo.chapterIndex;
        // Int-first constructor, so the task is kind 0; arg1 and arg7 are not forwarded.
        ChapterLoadTask task = new ChapterLoadTask(this, chapterIndex, arg4, arg0, arg3, arg5, arg6, arg8);
        new Thread(task).start();
    }

    @JavascriptInterface
    public void onPageMoveEnd() {
    }

    @JavascriptInterface
    public void onGetPageNumFromXPaths(final String arg) {
        int buildVal = AppConfig.logLevel;
        throw null;
    }

    @JavascriptInterface
    public void onReturnGetTotalPages(final String arg) {
        int buildVal = AppConfig.logLevel;
        throw null;
    }

    @JavascriptInterface
    public void onResultSearchWordItemArray(String arg) {
        Gson gson = new Gson();
        // The TypeToken subclass keeps the element type, so the list holds SearchResult objects
        // rather than maps.
        Type type = new SearchResultListType().getType();
        ArrayList<JsOutControllerPagecounting$SearchResult> list = (ArrayList) gson.fromJson(arg, type);
        PageOrder where = pageOrder;
        if (where == null) return;
        list.size();
        int buildVal = AppConfig.logLevel;
        SearchView renderer = ((SearchCallback) where.callback).searchView;
        // A cancelled search stops before any result is saved.
        if (renderer.cancelled) return;
        for (JsOutControllerPagecounting$SearchResult result : list) {
            PageRenderer pager = renderer.pageRenderer;
            String docId = renderer.bookId;
            String startPath = result.startXPath;
            String endPath = result.endXPath;
            String paragraph = result.paragraph;
            int orderIndex = where.orderIndex;
            int pageIndex = result.nPageIndex;
            BookController bookController = pager.controller;
            try {
                int buildVal2 = AppConfig.logLevel;
                // nPageIndex plus one goes to pageNumber, e.g. 4 becomes 5; the label is the
                // decimal string of the returned number.
                int pageNumber = bookController.engine.reader.pageNumber(orderIndex, pageIndex + 1);
                String pageLabel = String.valueOf(pageNumber);
                ReaderController session = (ReaderController) bookController.readerController;
                session.saveWordMemo(docId, orderIndex, pageNumber, paragraph, pageLabel, startPath, endPath);
            } catch (Exception e) {
                e.toString();
                int buildVal3 = AppConfig.logLevel;
            }
        }
        int buildVal4 = AppConfig.logLevel;
        // Runs after all results are processed; View.post runs the task on the UI thread.
        renderer.resultView.post(new RenderTask(8, where));
    }
}
