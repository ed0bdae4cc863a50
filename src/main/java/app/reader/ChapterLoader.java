package app.reader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.core.TaskBase;
import app.readerview.TextSyncController;
import app.webview.ChapterWebView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import kr.co.belrolor.epubreader.definition.FontStyle;
import request.PageRequest;

/**
 * Reads chapter files and turns them into the markup the chapter web views load. Loads run one
 * at a time on a worker thread; listeners are called on the main thread.
 */
public final class ChapterLoader {
    public Object pages;
    public Object pageMap;
    public Object handler = new Handler(Looper.getMainLooper());
    public boolean enabled;
    public TextSyncController textSync;
    /** The view scripts of load(String, TaskBase) run in. */
    public ChapterWebView webView;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** Raised by cancel; loads started before keep their result to themselves. */
    private volatile int generation;

    /** Loads chapter chapterIndex from path; listener gets the markup, or null if it could not be read. */
    public void load(int chapterIndex, String path, PageRequest request, PageListener listener, String resourcesPath,
            boolean cacheable, String cachedValue, boolean preview) {
        request.path = path;
        int started = generation;
        executor.execute(() -> {
            if (started != generation) {
                return;
            }
            String markup;
            try {
                markup = render(chapterIndex, path, enabled, request, cachedValue, cacheable);
            } catch (Exception e) {
                markup = null;
            }
            String result = markup;
            ((Handler) handler).post(() -> {
                if (started == generation) {
                    listener.onTextLoaded(result);
                }
            });
        });
    }

    /** Drops the loads not delivered yet. */
    public void cancel() {
        generation++;
    }

    /** The reader's page script (assets/epub/reader.js) and the layout it is told of. */
    public String script = "";
    public String styleSheet = "";
    public boolean scroll;
    public boolean twoPage;
    /** Screen height in CSS pixels. */
    public int pageHeight;

    /** Reads the reader's page script from the app's assets. */
    public static String readScript(Context context) throws IOException {
        try (InputStream in = context.getAssets().open("epub/reader.js")) {
            return new String(kotlin.io.ByteStreamsKt.readBytes(in), StandardCharsets.UTF_8);
        }
    }

    /** Body CSS of a text style: size and line height in percent, alignment, colours, bold. */
    public static String styleSheet(FontStyle style) {
        StringBuilder css = new StringBuilder("body{");
        if (style.mFontSize > 0) {
            css.append("font-size:").append(style.mFontSize).append("%;");
        }
        if (style.mLineHeight > 0) {
            css.append("line-height:").append(style.mLineHeight).append("%;");
        }
        if (style.mTextAlign != null && !style.mTextAlign.equals("원본")) {
            css.append("text-align:").append(style.mTextAlign).append(';');
        }
        if (style.mForegroundColor != null && !style.mForegroundColor.equals("default")) {
            css.append("color:").append(style.mForegroundColor).append(';');
        }
        if (style.mBackgroundColor != null && !style.mBackgroundColor.equals("default")) {
            css.append("background-color:").append(style.mBackgroundColor).append(';');
        }
        if (style.mTextBold) {
            css.append("font-weight:bold;");
        }
        return css.append('}').toString();
    }

    /**
     * The chapter file with the request's html and body classes, and in its head the layout the
     * page script reads (eywaConfig; mode 1 loads are only counted), the request's page script,
     * the reader's script and the text style.
     */
    public String render(int index, String path, boolean enabled, PageRequest request, String key, boolean cacheable) throws Exception {
        String markup = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        if (request.htmlClass != null) {
            markup = markup.replaceFirst("<html", "<html class=\"" + request.htmlClass + "\"");
        }
        if (request.bodyClass != null) {
            markup = markup.replaceFirst("<body", "<body class=\"" + request.bodyClass + "\"");
        }
        String head = "<script>var eywaConfig = {chapterIndex: " + index + ", page: " + request.position.page
                + ", count: " + (request.mode == 1) + ", scroll: " + this.scroll + ", twoPage: " + this.twoPage
                + ", pageHeight: " + this.pageHeight + "};" + (request.pageScript != null ? request.pageScript : "")
                + "</script><script>" + this.script + "</script><style>" + this.styleSheet + "</style>";
        int end = markup.indexOf("</head>");
        return end < 0 ? head + markup : markup.substring(0, end) + head + markup.substring(end);
    }

    /**
     * Finds the 1-based page of the element href points at in the chapter shown in webView and
     * hands it to callback as text.
     */
    public void load(String href, TaskBase callback) {
        int hash = href.indexOf('#');
        String id = hash < 0 ? "" : href.substring(hash + 1);
        String script = "(function(){var e=document.getElementById(" + JSONObject.quote(id) + ");"
                + "return e?Math.floor((e.getBoundingClientRect().left+window.scrollX)/window.innerWidth)+1:1;})()";
        ((Handler) handler).post(() -> webView.evaluateJavascript(script, value -> {
            callback.result = value;
            callback.run();
        }));
    }
}
