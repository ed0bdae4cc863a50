package app.epub.pagemap;

/** Gets the values the script reports after laying out a chapter. */
public interface MetadataSink {
    void onMetadata(int chapter, int pageCount, String title, String href, String author, String language);
}
