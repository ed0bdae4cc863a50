/*
 * Delivers text to the owning PageLoader's listener when run. PageLoader posts it to a handler
 * with kind 0 for a cached string and kind 1 for a rendered one.
 */
package app.reader;

public final class ListenerNotifier implements Runnable {
    public final int kind;
    public final PageLoader owner;
    public final String text;

    public ListenerNotifier(PageLoader pageLoader, String str, int kind) {
        this.kind = kind;
        this.owner = pageLoader;
        this.text = str;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        String str = this.text;
        PageLoader pageLoader = this.owner;
        // Both branches behave the same. The listener is read when run rather than when
        // constructed, so text is dropped if the listener is null by then, and a null text is
        // passed on unchanged.
        switch (kind) {
            case 0:
                PageListener pageListener = pageLoader.listener;
                if (pageListener != null) {
                    pageListener.onTextLoaded(str);
                    return;
                }
                return;
            default:
                PageListener currentListener = pageLoader.listener;
                if (currentListener != null) {
                    currentListener.onTextLoaded(str);
                    return;
                }
                return;
        }
    }
}
