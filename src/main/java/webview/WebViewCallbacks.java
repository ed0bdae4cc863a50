package webview;

/** Callbacks a chapter web view makes into the engine showing it. */
public interface WebViewCallbacks {
    /** Shows chapter pageIndex scrolled to offset (px); fragment is an anchor id or null. */
    void jumpToPage(int pageIndex, int offset, String fragment, boolean scroll);
}
