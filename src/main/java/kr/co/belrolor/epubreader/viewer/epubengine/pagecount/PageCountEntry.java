package kr.co.belrolor.epubreader.viewer.epubengine.pagecount;

import config.ReaderConfig;

/**
 * One counting slot. PagecountQueue picks entry 0 or 1 by chapter parity.
 */
public final class PageCountEntry {
    public PagecountJsInterface jsInterface;
    public ReaderConfig config;
    public CountingView view; // counting view of this slot
}
