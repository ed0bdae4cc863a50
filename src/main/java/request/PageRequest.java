package request;

/**
 * What a chapter load asks for: the chapter and page, the classes for the html and body elements
 * of fixed-layout chapters, an optional script put before the chapter, and load flags.
 */
public final class PageRequest {
    /** Chapter and page a load is for. */
    public static final class Position {
        public int chapter;
        public int page;

        public void set(int chapter, int page) {
            this.chapter = chapter;
            this.page = page;
        }
    }

    public static final class Options {
        /** Environment setting captured when the count started. */
        public boolean envFlag;
    }

    public final Position position = new Position();
    public final Options options = new Options();
    public String path;
    public String htmlClass;
    public String bodyClass;
    public String pageScript;
    public boolean preload;
    public boolean fullReload;
    public int mode;

    /** Cache setting of the load (PageLoader). */
    public static final class Settings {
        public boolean cacheDisabled;
    }

    /** Where the page text comes from; kind 1 pages are rendered again when the cache is off. */
    public static final class Source {
        public int kind;
    }

    public final Settings settings = new Settings();
    public final Source source = new Source();
}
