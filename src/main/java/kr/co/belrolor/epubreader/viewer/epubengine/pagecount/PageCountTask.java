/*
 * Carries one chapter's layout results from PageCountListener.onLayoutUpdate to the listener's
 * renderer on a separately started thread. The constructor's fixedLayout, imgTags, docWidth and
 * docHeight land in text1 to text4, and run() passes them on in that order after index and size.
 */
package kr.co.belrolor.epubreader.viewer.epubengine.pagecount;

/** Forwards a chapter layout update to the renderer; run on a worker thread. */
public final class PageCountTask implements Runnable {
    public final PageCountListener owner;
    public final String text1, text2, text3, text4;
    public final int index, size;
    public PageCountTask(PageCountListener owner, int index, int size, String text1, String text2,
            String text3, String text4, String extra) {
        this.owner = owner;
        this.index = index;
        this.size = size;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }

    @Override
    public void run() {
        owner.renderer.onChapterLayout(index, size, text1, text2, text3, text4);
    }
}
