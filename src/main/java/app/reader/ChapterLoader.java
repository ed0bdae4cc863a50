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

import app.fontsetting.FontPreview;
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

    /**
     * CSS of a text style, as the settings preview shows it (FontPreview): size, line height,
     * margins, alignment, colours and bold on the body, indent and spacing on its paragraphs, a
     * font file of the device as its font family.
     */
    public static String styleSheet(FontStyle style) {
        StringBuilder css = new StringBuilder();
        if (style.m_szFontFace != null && !style.m_szFontFace.isEmpty() && style.m_szFontLocalPath != null
                && !style.m_szFontLocalPath.isEmpty()) {
            css.append("@font-face{font-family:'").append(style.m_szFontFace).append("';src:url('file://")
                    .append(style.m_szFontLocalPath).append("');}");
        }
        css.append("body{");
        rule(css, "font-family", style.m_szFontFace == null || style.m_szFontFace.isEmpty() ? "" : "'" + style.m_szFontFace + "'");
        rule(css, "font-size", FontPreview.fontSize(style.mFontSizeLevel));
        rule(css, "line-height", FontPreview.lineHeight(style.mLineHeightLevel));
        rule(css, "padding-left", FontPreview.margin(style.mMarginLevel));
        rule(css, "padding-right", FontPreview.margin(style.mMarginLevel));
        rule(css, "text-align", FontPreview.textAlign(style.mTextAlign));
        rule(css, "color", FontPreview.color(style.mForegroundColor));
        rule(css, "background-color", FontPreview.color(style.mBackgroundColor));
        rule(css, "font-weight", style.mTextBold ? "bold" : "");
        css.append("}p{");
        rule(css, "text-indent", FontPreview.textIndent(style.mTextIndentLevel));
        rule(css, "margin-bottom", FontPreview.paragraphHeight(style.mParagraphHeightLevel));
        return css.append('}').toString();
    }

    private static void rule(StringBuilder css, String property, String value) {
        if (!value.isEmpty()) {
            css.append(property).append(':').append(value).append(';');
        }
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
                + "</script><script>" + this.script + "</script><style>" + this.styleSheet
                + (FontStyle.getTextUnderLine(common.AppHolder.application) ? "body{text-decoration:underline;text-underline-position:under;}" : "")
                + "</style>";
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
