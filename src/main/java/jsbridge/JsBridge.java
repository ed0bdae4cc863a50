package jsbridge;

/**
 * Base of the objects a chapter web view exposes to its script. The script calls arrive on a
 * binder thread; chapterListener gets the chapter layout reports.
 */
public class JsBridge {
    public ChapterListener chapterListener;

    /** The next chapter reports go to listener. */
    public void call(ChapterListener listener) {
        chapterListener = listener;
    }
}
