package app.render.page;

/** Told which page index the page-turn view moved to. */
public interface PageScrollListener {
    void onPageScrolled(int page);
}
