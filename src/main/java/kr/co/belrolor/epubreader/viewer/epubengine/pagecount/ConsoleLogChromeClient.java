/*
 * WebChromeClient that hands each page console message to CharSplitter.logConsoleMessage, then
 * returns the base class result.
 */
package kr.co.belrolor.epubreader.viewer.epubengine.pagecount;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import util.CharSplitter;

public final class ConsoleLogChromeClient extends WebChromeClient {
    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        CharSplitter.logConsoleMessage(consoleMessage);
        return super.onConsoleMessage(consoleMessage);
    }
}
