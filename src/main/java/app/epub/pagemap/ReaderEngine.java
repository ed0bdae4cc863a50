package app.epub.pagemap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import app.reader.ChapterLoader;
import app.reader.render.ChapterRenderListener;
import app.reader.render.ChapterView;
import app.reader.render.ChapterViewPool;
import app.reader.render.ContentSource;
import app.reader.render.PageWebView;
import app.reader.render.ScriptResultCallback;
import app.readerview.PageRenderer;
import app.viewer.callbacks.RenderTask;
import app.viewer.events.ViewerListener;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import render.PageState;
import request.PageRequest;
import settings.EnvSetting;
import util.CharSplitter;

/**
 * The book engine. In paged mode one chapter view at a time is shown in contentView, its page
 * script laying the chapter out in columns a screen wide; a second view holds a chapter laid out
 * ahead. In scroll mode the chapters lie one below the other in a list (bookView), each as tall as
 * its screens. Page sizes come from the chapter scripts into pageMap.
 */
public final class ReaderEngine implements ChapterRenderListener {
    public View contentView;
    public ListView bookView;
    public final PageScroller scroller = new PageScroller(this);
    public final PageState pageState = new PageState();
    public final PageMap pageMap = new PageMap();
    public final MeasureCache cache = new MeasureCache();
    public ChapterViewPool chapterPool;
    public ChapterLoader loader;
    public PageRenderer pageRenderer;
    public MetadataSink metadataSink;
    public float dpi = 1.0f;
    /** 1 while a chapter is loading, 3 once a requested position was reached. */
    public int state;
    public int currentIndex;
    public int visibleCount;
    public int lastScrollIndex;
    /** The chapter the last asked-for scroll position (an XPath) was asked of. */
    public int scrollRequestChapter;
    public boolean pendingEndCheck;
    /** Text style the chapters are laid out with. */
    public kr.co.belrolor.epubreader.definition.FontStyle fontStyle;
    /** Main-thread handler for work that script answers start. */
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    public ReadONBookRenderActivity activity;
    public boolean scrollMode;
    /** Told of the chapter layouts the pages report. */
    public ReaderCallbacks callbacks;
    /** The chapter view shown in paged mode. */
    public ChapterView shownView;
    /** Scroll mode: the request of chapter currentIndex for its view, made when the list lays it out. */
    public int pendingPage = ChapterView.PRELOAD;
    public ContentSource pendingSource;
    public String pendingTarget;

    /** Lays the book out in container: its chapter views, or its chapter list in scroll mode. */
    public void attach(ReadONBookRenderActivity activity, ViewGroup container, BookChapters chapters, PageRenderer renderer)
            throws java.io.IOException {
        this.activity = activity;
        this.contentView = container;
        this.pageRenderer = renderer;
        this.pageState.chapters = chapters;
        this.pageMap.pages = new ChapterInfo[chapters.getChapterCount()];
        this.scrollMode = EnvSetting.isScrollMode(activity);
        this.dpi = activity.getResources().getDisplayMetrics().density;
        this.callbacks = new ReaderCallbacks(this);
        this.chapterPool = new ChapterViewPool();
        this.loader = new ChapterLoader();
        this.loader.script = ChapterLoader.readScript(activity);
        this.loader.scroll = this.scrollMode;
        if (this.scrollMode) {
            this.bookView = new ListView(activity);
            this.bookView.setDivider(null);
            this.bookView.setAdapter(new ChapterAdapter());
            this.bookView.setOnScrollListener(new ScrollListenerAdapter(0, this));
            container.addView(this.bookView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            for (int i = 0; i < 2; i++) {
                ChapterView view = newView();
                view.setVisibility(View.INVISIBLE);
                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    private ChapterView newView() {
        PageWebView webView = new PageWebView(this.activity, this.pageRenderer, null);
        webView.setOnChapterRenderCompletedListener(this);
        ChapterView view = new ChapterView(this.activity, this, webView);
        this.chapterPool.views.add(view);
        return view;
    }

    /** Sets two-page layout and the text style the chapters are laid out with from now on. */
    public void setLayout(boolean twoPage, kr.co.belrolor.epubreader.definition.FontStyle style) {
        this.pageMap.doubledHeight = twoPage;
        this.loader.twoPage = twoPage;
        this.fontStyle = style;
        this.loader.styleSheet = style == null ? "" : ChapterLoader.styleSheet(style);
    }

    /** Forgets every chapter's layout and page count, so each is laid out and counted again. */
    public void relayout() {
        this.loader.cancel();
        this.cache.entries.clear();
        this.chapterPool.clear();
        java.util.Arrays.fill(this.pageMap.pages, null);
        this.pageMap.totalPageCount = 0;
        if (this.bookView != null) {
            ((BaseAdapter) this.bookView.getAdapter()).notifyDataSetChanged();
        }
    }

    /** Takes a new text style: page sizes are measured anew, then chapter and page are shown. */
    public void applyFontStyle(kr.co.belrolor.epubreader.definition.FontStyle style, int chapter, int page) {
        setLayout(this.pageMap.doubledHeight, style);
        relayout();
        this.pageRenderer.getPageCounter().startCounting(true, this.callbacks, null);
        load(Math.max(chapter, 0), page, null, null, null, scroller.listener, this.loader.twoPage, false);
    }

    /** Book page number of page (screen, from 1) of chapter; chapters not laid out count 0 pages. */
    public int pageNumber(int chapter, int page) {
        int number = 0;
        for (int i = 0; i < chapter; i++) {
            number += Math.max(0, pageMap.getPageSize(i));
        }
        return number + (pageMap.doubledHeight ? page * 2 - 1 : page);
    }

    public ChapterView currentChapterView() {
        return chapterPool != null ? chapterPool.findView(currentIndex) : null;
    }

    /** Scrolls the list so that chapter index is offset px above the top of the view. */
    public void showPage(int index, int offset, String fragment, boolean scroll, boolean notify) {
        currentIndex = index;
        if (bookView != null) {
            bookView.setSelectionFromTop(index, -offset);
        }
    }

    /**
     * Opens chapter chapter at page (0: its last page; -1: where source or the XPath cfi points,
     * else the first page). The chapter is loaded into a chapter view unless one holds it
     * already; listener hears about the content and the page once it is shown.
     */
    public void load(int chapter, int page, ContentSource source, String cfi, String addr, ViewerListener listener,
            boolean twoPage, boolean scroll) {
        scroller.listener = listener;
        currentIndex = chapter;
        ContentSource content = source != null ? source : new ContentSource(null);
        if (content.path != null && content.path.startsWith("XPATH=")) {
            // a place given by its XPath (a search hit)
            cfi = content.path.substring("XPATH=".length());
            content = new ContentSource(null);
        }
        if (listener != null && content.path != null) {
            listener.onScrollTargetSet(chapter, content.path, cfi);
        }
        if (pageState.chapters.getChapterPath(chapter) == null) {
            return;
        }
        ChapterView view = chapterPool.findView(chapter);
        if (scrollMode) {
            pendingPage = page;
            pendingSource = content;
            pendingTarget = cfi;
            bookView.setSelection(chapter);
            if (view != null) {
                takeRequest(view);
            }
            return;
        }
        if (view == null) {
            view = chapterPool.findView(-1);
            if (view == null || view == shownView) {
                view = (ChapterView) chapterPool.views.get(chapterPool.views.get(0) == shownView ? 1 : 0);
            }
            bind(view, chapter);
        }
        view.requestedPage = page;
        view.source = content;
        view.target = cfi;
        if (((PageWebView) view.webView).state == 2) {
            position(view);
        }
    }

    /** Scroll mode: the view of the chapter asked for takes the request. */
    private void takeRequest(ChapterView view) {
        if (view.pageIndex != currentIndex || pendingSource == null) {
            return;
        }
        view.requestedPage = pendingPage;
        view.source = pendingSource;
        view.target = pendingTarget;
        pendingSource = null;
        if (((PageWebView) view.webView).state == 2) {
            position(view);
        }
    }

    /** Loads chapter into view, with nothing to show yet. */
    private void bind(ChapterView view, int chapter) {
        PageWebView webView = (PageWebView) view.webView;
        view.pageIndex = chapter;
        view.requestedPage = ChapterView.PRELOAD;
        view.source = new ContentSource(null);
        view.target = null;
        webView.setState(1);
        webView.setCurrentChapterIndex(chapter);
        if (chapter == currentIndex) {
            state = 1;
        }
        loader.pageHeight = Math.round(contentView.getHeight() / dpi);
        String path = pageState.chapters.getChapterPath(chapter);
        PageRequest request = new PageRequest();
        request.position.set(chapter, 1);
        loader.load(chapter, path, request, text -> {
            if (text != null && view.pageIndex == chapter) {
                webView.baseUrl = "file://" + path;
                webView.loadContent(text);
            }
        }, CharSplitter.toResourcePath(path), true, null, false);
    }

    /** Lays out the chapter before index ahead in the spare view (paged mode). */
    public void preload(int index) {
        if (scrollMode || index < 0 || chapterPool.findView(index) != null) {
            return;
        }
        for (Object item : chapterPool.views) {
            if (item != shownView) {
                bind((ChapterView) item, index);
                return;
            }
        }
    }

    /** The page laid out its chapter in pageCount screens: the page asked for is found and shown. */
    public void onChapterLaidOut(ChapterView view, int chapter, int pageCount) {
        if (view.pageIndex != chapter) {
            return;
        }
        callbacks.onLayoutUpdate(null, chapter, pageCount, null, null, null, null, null);
        view.webView.pageCount = pageCount;
        if (scrollMode) {
            ((BaseAdapter) bookView.getAdapter()).notifyDataSetChanged();
        }
        if (view.requestedPage == ChapterView.PRELOAD) {
            ((PageWebView) view.webView).setState(2);
        } else {
            position(view);
        }
    }

    /** Finds the page the view's request asks for: the script answers for an id or an XPath. */
    private void position(ChapterView view) {
        String fragment = view.source.fragment;
        if (view.target != null) {
            view.player.channel.sendWithArgs("Eywa.getPageNumFromXPaths", new ScriptResultCallback(view.player, view.target, 1),
                    view.target);
        } else if (fragment != null) {
            view.player.channel.sendWithArgs("AladinUtils.findPageNumberById", new ScriptResultCallback(view.player, fragment, 1),
                    fragment, -1);
        } else {
            onPageResolved((PageWebView) view.webView, view.requestedPage, null, "");
        }
    }

    /** Shows page (0 or past the end: the last page) of the chapter in web. */
    @Override
    public void onPageResolved(PageWebView web, int page, String key, String suffix) {
        ChapterView view = (ChapterView) web.getParent();
        int count = web.pageCount;
        int shown = page == 0 || page > count ? count : Math.max(page, 1);
        view.requestedPage = ChapterView.PRELOAD;
        view.target = null;
        if (scrollMode) {
            callbacks.jumpToPage(view.pageIndex, (shown - 1) * contentView.getHeight(), view.source.fragment, true);
            web.currentPage = shown;
        } else {
            web.movePage(shown);
        }
        web.setState(2);
    }

    /** The chapter in web is laid out and at page: shown when it is the chapter asked for. */
    @Override
    public void onChapterRenderCompleted(PageWebView web, int page) {
        ChapterView view = (ChapterView) web.getParent();
        if (view.pageIndex != currentIndex || page < 1) {
            return;
        }
        if (!scrollMode) {
            for (Object item : chapterPool.views) {
                ((View) item).setVisibility(item == view ? View.VISIBLE : View.INVISIBLE);
            }
            shownView = view;
        }
        state = 3;
        ContentSource source = view.source;
        view.source = new ContentSource(null);
        ViewerListener listener = scroller.listener;
        if (listener != null) {
            listener.onContentLoaded(currentIndex, page, source);
        }
        scroller.scrollToPage(currentIndex, page, true);
        if (listener != null) {
            listener.onPageReady(currentIndex, page);
        }
        handler.post(new RenderTask(currentIndex, 6, this));
    }

    /** Scroll mode: the chapters as list items, each as tall as its screens (one while not laid out). */
    private final class ChapterAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return pageState.chapters.getChapterCount();
        }

        @Override
        public Object getItem(int position) {
            return pageState.chapters.getChapterPath(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChapterView view = (ChapterView) convertView;
            if (view == null) {
                view = chapterPool.findView(position);
                if (view == null || view.getParent() != null) {
                    view = newView();
                }
            }
            if (view.pageIndex != position) {
                bind(view, position);
            }
            view.setTag("chapter_" + position);
            int screens = Math.max(1, pageMap.getPageSize(position));
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    screens * Math.max(1, contentView.getHeight())));
            takeRequest(view);
            return view;
        }
    }
}
