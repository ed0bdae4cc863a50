package app.reader;

import android.os.Handler;
import android.os.Looper;

import app.core.TaskBase;
import app.readerview.TextSyncController;
import app.webview.ChapterWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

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

    /** The chapter file with the request's html and body classes and its page script added. */
    public String render(int index, String path, boolean enabled, PageRequest request, String key, boolean cacheable) throws Exception {
        String markup = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        if (request.htmlClass != null) {
            markup = markup.replaceFirst("<html", "<html class=\"" + request.htmlClass + "\"");
        }
        if (request.bodyClass != null) {
            markup = markup.replaceFirst("<body", "<body class=\"" + request.bodyClass + "\"");
        }
        if (request.pageScript != null) {
            markup = markup.replaceFirst("</head>", "<script>" + request.pageScript + "</script></head>");
        }
        return markup;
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
