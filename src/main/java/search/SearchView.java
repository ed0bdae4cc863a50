package search;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.epub.pagemap.BookChapters;
import app.readerview.PageRenderer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PagecountJsInterface;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Searches the book for a word one chapter at a time. The matches of a chapter go to
 * jsInterface.onResultSearchWordItemArray in the form the page script reports them; that call
 * posts the step that searches the next chapter, and loadListener runs after the last one.
 */
public final class SearchView {
    public BookChapters chapterList;
    public Runnable loadListener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean cancelled;
    public PageRenderer pageRenderer;
    /** The word searched for; the results are reported with it. */
    public String bookId;
    public View resultView;
    public PagecountJsInterface jsInterface;

    public void start(String word) {
        bookId = word;
        cancelled = false;
        PageOrder first = new PageOrder(new SearchCallback(this), 0);
        new Thread(() -> searchChapter(first)).start();
    }

    /** Finds the word in the text of chapter order.orderIndex; about 40 characters around a match form its paragraph. */
    public void searchChapter(PageOrder order) {
        if (cancelled || bookId == null || bookId.isEmpty()) {
            return;
        }
        JSONArray results = new JSONArray();
        String path = chapterList.getChapterPath(order.orderIndex);
        try {
            if (path != null) {
                String html = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
                String text = html.replaceAll("(?s)<head.*?</head>", " ").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ");
                String lower = text.toLowerCase(Locale.ROOT);
                String word = bookId.toLowerCase(Locale.ROOT);
                int position = 0;
                for (int at = lower.indexOf(word); at >= 0; at = lower.indexOf(word, at + word.length())) {
                    JSONObject item = new JSONObject();
                    item.put("nChapterIndex", order.orderIndex);
                    item.put("nPageIndex", 0);
                    item.put("paragraph", text.substring(Math.max(0, at - 40), Math.min(text.length(), at + word.length() + 40)).trim());
                    item.put("resultStringWordPos", position++);
                    results.put(item);
                }
            }
        } catch (Exception e) {
            // an unreadable chapter counts as having no match
        }
        jsInterface.pageOrder = order;
        jsInterface.onResultSearchWordItemArray(results.toString());
    }
}
