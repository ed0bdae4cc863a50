package util;

import android.util.Log;
import android.webkit.ConsoleMessage;

/** Path and log helpers of the chapter web views. */
public final class CharSplitter {
    /** Major Chrome version of the system WebView, -1 until read from its user agent. */
    public static int chromeVersion = -1;

    private CharSplitter() {
    }

    public static void logConsoleMessage(ConsoleMessage message) {
        Log.d("ChapterWebView", message.message() + " (" + message.sourceId() + ":" + message.lineNumber() + ")");
    }

    /** The folder of a chapter file with a trailing slash, where its resources are looked up. */
    public static String toResourcePath(String chapterPath) {
        int slash = chapterPath.lastIndexOf('/');
        return slash < 0 ? "" : chapterPath.substring(0, slash + 1);
    }
}
