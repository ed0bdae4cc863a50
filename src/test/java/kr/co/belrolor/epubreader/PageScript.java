package kr.co.belrolor.epubreader;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PagecountJsInterface;

/**
 * Robolectric's WebView runs no JavaScript. This shadow keeps the markup the reader loads into its
 * pages and the scripts it asks them to run, and plays the part of the reader's page script
 * (assets/epub/reader.js) as the page would: a loaded page finishes, and its script reports its
 * screens to EywaBridge, counted from the length of the chapter's text (charsPerPage characters a
 * page, two pages a screen in two-page mode); an id, and a paragraph read aloud, is on the page its
 * text offset falls on. What lies under a tapped point (a link, an image) is the test's to say.
 */
@Implements(WebView.class)
public class PageScript extends ShadowWebView {
    private static final List<Object[]> calls = Collections.synchronizedList(new ArrayList<>());
    public static int charsPerPage = 400;
    /** The href of the link under a tapped point, or null for none. */
    public static String link;
    /** The src of the image under a pinched point, or null for none. */
    public static String image;
    /**
     * The selection the page makes: the word selected under a long press and its rects (each
     * "left.top.right.bottom" in screen pixels), the rects after a handle moved, its place answer
     * ("start;end;overlaps;startShare;endShare;ids") and the ids of the annotations it overlaps.
     * note is the highlight under a tapped point ("1!@#id", "2!@#id" with a memo), hit the rects
     * of a search hit drawn.
     */
    public static String word;
    public static String rects;
    public static String moved;
    public static String place;
    public static String overlaps = "";
    public static String note;
    public static String hit;
    /** The scripts the pages were asked to run, in order. */
    public static final List<String> scripts = Collections.synchronizedList(new ArrayList<>());

    @RealObject
    private WebView view;

    public static void reset() {
        calls.clear();
        charsPerPage = 400;
        link = null;
        image = null;
        word = null;
        rects = null;
        moved = null;
        place = null;
        overlaps = "";
        note = null;
        hit = null;
        scripts.clear();
    }

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        calls.add(new Object[] {this.view, null, null});
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        scripts.add(script);
        calls.add(new Object[] {this.view, script, callback});
    }

    /** Runs the main looper (its clock too) and plays the pages until done holds, 30 s at most. */
    public static void playUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            while (!calls.isEmpty()) {
                play(calls.remove(0));
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** Plays the pages for a while (about 1.5 s of the looper's clock). */
    public static void play() throws InterruptedException {
        int[] rounds = {0};
        playUntil(() -> rounds[0]++ > 75);
    }

    private static void play(Object[] call) {
        WebView view = (WebView) call[0];
        String script = (String) call[1];
        @SuppressWarnings("unchecked")
        ValueCallback<String> callback = (ValueCallback<String>) call[2];
        PageScript page = (PageScript) org.robolectric.shadow.api.Shadow.extract(view);
        LoadDataWithBaseURL load = page.getLastLoadDataWithBaseURL();
        if (script == null) {
            page.getWebViewClient().onPageFinished(view, load.baseUrl);
            return;
        }
        if (script.startsWith("javascript:") || load == null) {
            return;
        }
        Config config = new Config(load.data);
        PagecountJsInterface bridge = (PagecountJsInterface) page.getJavascriptInterface("EywaBridge");
        String answer = null;
        if (script.equals("Eywa.onChapterRendered()")) {
            int screens = config.screen(text(load.data).length() - 1);
            if (config.count) {
                bridge.onCompleteChapterTotalPageFinal(screens, "", "{\"chapterIndex\":" + config.chapter + ",\"pageCount\":" + screens + "}",
                        "", "", "", "", "", "");
            } else {
                bridge.onCompleteChapterLoad("{\"chapterIndex\":" + config.chapter + ",\"pagenumInChapter\":" + config.page + "}",
                        screens, config.page, "", "", "", "", "");
            }
        } else if (script.startsWith("AladinUtils.findPageNumberById(")) {
            String id = script.split("\"")[1];
            int at = load.data.indexOf("id=\"" + id + "\"");
            answer = at < 0 ? "null" : String.valueOf(config.screen(text(load.data.substring(0, at)).length()));
        } else if (script.startsWith("Eywa.checkLink(")) {
            answer = quote(note != null ? note : link == null ? "0" : "100!@#" + link);
        } else if (script.startsWith("Eywa.selection.checkTagName(")) {
            answer = quote(image != null ? image + "@image@/html[1]/body[1]/p[1]/img[1]" : word == null ? ""
                    : script.endsWith("true)") ? "p" : rects);
        } else if (script.startsWith("Eywa.selection.getSelectedWord(1)")) {
            answer = quote(word == null ? "" : word + "@lastselect@");
        } else if (script.startsWith("Eywa.selection.getSelectedWord(2)")) {
            answer = quote(word == null ? "" : place);
        } else if (script.startsWith("Eywa.selection.move")) {
            rects = moved;
            answer = quote(moved);
        } else if (script.startsWith("Eywa.selection.getSelectArea(")) {
            answer = quote(rects + "_" + rects);
        } else if (script.equals("Eywa.selection.checkMemoHighlight()")) {
            answer = quote(overlaps);
        } else if (script.startsWith("Eywa.selection.checkMemoHighlight(")) {
            answer = quote("");
        } else if (script.startsWith("Eywa.selection.drawSearchHighlight(")) {
            answer = quote(script.contains("search") ? hit : "");
        } else if (script.startsWith("getXpathText(")) {
            answer = quote(word);
        } else if (script.startsWith("Eywa.getPageNumFromXPaths(")) {
            answer = String.valueOf(config.screen(textBefore(load.baseUrl, args(script).optString(0).split("@")[0])));
        } else if (script.startsWith("TTSCalc.getPageText(")) {
            answer = quote(pageText(load.data, config, script));
        }
        if (callback != null && answer != null) {
            callback.onReceiveValue(answer);
        }
    }

    /** The arguments of a script's call. */
    static org.json.JSONArray args(String script) {
        try {
            return new org.json.JSONArray("[" + script.substring(script.indexOf('(') + 1, script.lastIndexOf(')')) + "]");
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(script, e);
        }
    }

    /** The length of the chapter's text (file: URL) before a place "/html[1]/body[1]/p[2]:offset". */
    private static int textBefore(String url, String place) {
        try {
            org.w3c.dom.Node node = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new java.io.File(url.substring("file://".length()))).getDocumentElement();
            String[] steps = place.split(":")[0].split("/");
            for (int i = 2; i < steps.length; i++) {
                String name = steps[i].substring(0, steps[i].indexOf('['));
                int index = Integer.parseInt(steps[i].replaceAll(".*\\[(\\d+)]", "$1"));
                for (node = node.getFirstChild(); node != null; node = node.getNextSibling()) {
                    if (name.equals(node.getNodeName()) && --index == 0) {
                        break;
                    }
                }
            }
            StringBuilder before = new StringBuilder();
            for (org.w3c.dom.Node n = node; n != null && !"body".equals(n.getNodeName()); n = n.getParentNode()) {
                for (org.w3c.dom.Node sibling = n.getPreviousSibling(); sibling != null; sibling = sibling.getPreviousSibling()) {
                    before.insert(0, sibling.getTextContent() + " ");
                }
            }
            return before.toString().replaceAll("\\s+", " ").trim().length() + Integer.parseInt(place.split(":")[1]);
        } catch (Exception e) {
            throw new IllegalStateException(place, e);
        }
    }

    /** A string as the page's script returns it (JSON.stringify). */
    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }

    /**
     * The text of a page for reading aloud (TTSCalc.getPageText(page, position)): the body's
     * paragraphs and headings that start on the page, one a line; from a position ".../p[n]:offset"
     * (the n-th paragraph of the body), from that paragraph and offset on.
     */
    private static String pageText(String markup, Config config, String script) {
        Matcher call = Pattern.compile("\\((\\d+), \"(?:.*/(\\w+)\\[(\\d+)\\]:(\\d+))?\"\\)").matcher(script);
        call.find();
        int page = Integer.parseInt(call.group(1));
        String from = call.group(2);
        boolean started = from == null;
        java.util.Map<String, Integer> seen = new java.util.HashMap<>();
        List<String> lines = new ArrayList<>();
        Matcher element = Pattern.compile("(?s)<(h[1-6]|p)\\b[^>]*>.*?</\\1>").matcher(markup);
        element.region(markup.indexOf("<body"), markup.length());
        while (element.find()) {
            int n = seen.merge(element.group(1), 1, Integer::sum);
            String text = text(element.group());
            if (!started && element.group(1).equals(from) && n == Integer.parseInt(call.group(3))) {
                started = true;
                text = text.substring(Integer.parseInt(call.group(4))).trim();
            } else if (!started || config.screen(text(markup.substring(0, element.start())).length()) != page) {
                continue;
            }
            if (!text.isEmpty()) {
                lines.add(text);
            }
        }
        return String.join("\n", lines);
    }

    /** The text of a chapter page's body, without its head, scripts and tags. */
    private static String text(String markup) {
        return markup.replaceAll("(?s)<head>.*?</head>", "").replaceAll("(?s)<[^>]*>", "").replaceAll("\\s+", " ").trim();
    }

    /** The layout the reader told the page (eywaConfig). */
    private static final class Config {
        final int chapter;
        final int page;
        final boolean count;
        final boolean twoPage;

        Config(String markup) {
            Matcher m = Pattern.compile("chapterIndex: (\\d+), page: (-?\\d+), count: (\\w+), scroll: \\w+, twoPage: (\\w+)")
                    .matcher(markup);
            m.find();
            this.chapter = Integer.parseInt(m.group(1));
            this.page = Integer.parseInt(m.group(2));
            this.count = Boolean.parseBoolean(m.group(3));
            this.twoPage = Boolean.parseBoolean(m.group(4));
        }

        /** The screen (from 1) text offset falls on. */
        int screen(int offset) {
            int page = Math.max(offset, 0) / charsPerPage;
            return (this.twoPage ? page / 2 : page) + 1;
        }
    }
}
