package search;

import android.os.Handler;
import android.os.Looper;
import android.util.Xml;
import android.view.View;

import app.epub.pagemap.BookChapters;
import app.readerview.PageRenderer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PagecountJsInterface;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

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

    /**
     * Finds the word in the text of chapter order.orderIndex, within the text of one element. A
     * match is placed by "xpath:offset" (the offset in the text of the element the XPath names, as
     * the page script places text); about 40 characters around it form its paragraph, and its page
     * in the chapter is estimated from its share of the chapter's text.
     */
    public void searchChapter(PageOrder order) {
        if (cancelled || bookId == null || bookId.isEmpty()) {
            return;
        }
        JSONArray results = new JSONArray();
        String path = chapterList.getChapterPath(order.orderIndex);
        String word = bookId.toLowerCase(Locale.ROOT);
        try (InputStream in = new FileInputStream(path)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            // per open element: its XPath, the text in it so far and the count of its children by name
            ArrayList<String> paths = new ArrayList<>();
            ArrayList<int[]> lengths = new ArrayList<>();
            ArrayList<HashMap<String, Integer>> children = new ArrayList<>();
            children.add(new HashMap<>());
            int chapterText = 0;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getName().toLowerCase(Locale.ROOT);
                    int index = children.get(children.size() - 1).merge(name, 1, Integer::sum);
                    paths.add((paths.isEmpty() ? "" : paths.get(paths.size() - 1)) + "/" + name + "[" + index + "]");
                    lengths.add(new int[1]);
                    children.add(new HashMap<>());
                } else if (event == XmlPullParser.END_TAG) {
                    paths.remove(paths.size() - 1);
                    lengths.remove(lengths.size() - 1);
                    children.remove(children.size() - 1);
                } else if (event == XmlPullParser.TEXT && !paths.isEmpty()) {
                    String text = parser.getText();
                    String lower = text.toLowerCase(Locale.ROOT);
                    int at = lengths.get(lengths.size() - 1)[0];
                    boolean inBody = paths.get(paths.size() - 1).contains("/body[");
                    for (int hit = lower.indexOf(word); inBody && hit >= 0; hit = lower.indexOf(word, hit + word.length())) {
                        JSONObject item = new JSONObject();
                        String element = paths.get(paths.size() - 1);
                        item.put("nChapterIndex", order.orderIndex);
                        item.put("nPageIndex", chapterText + hit);
                        item.put("paragraph", text.substring(Math.max(0, hit - 40), Math.min(text.length(), hit + word.length() + 40))
                                .replaceAll("\\s+", " ").trim());
                        item.put("resultStringWordPos", results.length());
                        item.put("startXPath", element + ":" + (at + hit));
                        item.put("endXPath", element + ":" + (at + hit + word.length()));
                        results.put(item);
                    }
                    for (int[] length : lengths) {
                        length[0] += text.length();
                    }
                    if (inBody) {
                        chapterText += text.length();
                    }
                }
            }
            // the page of each match in its chapter, from its share of the chapter's text
            app.epub.pagemap.ChapterInfo info = pageRenderer.controller.engine.reader.pageMap.getPage(order.orderIndex);
            int pages = info == null ? 1 : Math.max(1, info.pageCount);
            for (int i = 0; i < results.length(); i++) {
                JSONObject item = results.getJSONObject(i);
                item.put("nPageIndex", (int) ((long) item.getInt("nPageIndex") * pages / Math.max(1, chapterText)));
            }
        } catch (Exception e) {
            // an unreadable chapter counts as having no match
            results = new JSONArray();
        }
        jsInterface.pageOrder = order;
        jsInterface.onResultSearchWordItemArray(results.toString());
    }
}
