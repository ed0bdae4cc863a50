package app.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.readerview.PageRenderer;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PagecountJsInterface;

import java.io.File;
import java.io.FileInputStream;

/**
 * Web view that shows one chapter laid out in columns, one column per page. Pages are 1-based;
 * page 0 stands for the last page of the chapter.
 */
public class ChapterWebView extends WebView {
    public final Context context;
    public final PageRenderer renderer;
    public int chapterIndex = -1;
    public int pageCount;
    public String baseUrl;
    /** What the page's script calls (as EywaBridge): the layout reports go to its chapter listener. */
    public final PagecountJsInterface jsInterface = new PagecountJsInterface();

    public ChapterWebView(Context context, PageRenderer renderer) {
        super(context);
        this.context = context;
        this.renderer = renderer;
        init(context);
        addJavascriptInterface(this.jsInterface, "EywaBridge");
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void init(Context context) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDefaultTextEncodingName("utf-8");
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }

    /** Loads chapter markup; relative links resolve against baseUrl (the chapter file). */
    public void loadContent(String content) {
        loadDataWithBaseURL(baseUrl, content, "text/html", "utf-8", null);
    }

    public void setCurrentChapterIndex(int index) {
        this.chapterIndex = index;
    }

    public int getCurPageCount() {
        return pageCount;
    }

    /** Scrolls to a page column. */
    public void showPage(int page) {
        int target = page == 0 ? pageCount : page;
        scrollTo(Math.max(0, target - 1) * getWidth(), 0);
    }

    public void setPage(int page) {
        showPage(page);
    }

    public void runScript(String script) {
        evaluateJavascript(script, null);
    }

    /** Serves the book's local files (file: URLs) from disk; null leaves the request to the view. */
    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        Uri uri = request.getUrl();
        if (!"file".equals(uri.getScheme()) || uri.getPath() == null) {
            return null;
        }
        File file = new File(uri.getPath());
        if (!file.isFile()) {
            return null;
        }
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        try {
            return new WebResourceResponse(mime != null ? mime : "application/octet-stream", null, new FileInputStream(file));
        } catch (Exception e) {
            return null;
        }
    }
}
