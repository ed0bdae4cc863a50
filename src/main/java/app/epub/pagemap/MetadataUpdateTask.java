/*
 * Carries one layout report to the engine's metadata sink. ReaderCallbacks.onLayoutUpdate builds
 * it from a page index, a page count and layout strings and starts it on a new Thread, so
 * onMetadata runs off the caller's thread.
 */
package app.epub.pagemap;

import config.AppConfig;

public final class MetadataUpdateTask implements Runnable {
    public final ReaderCallbacks owner;
    public final int chapter;
    public final int offset;
    public final String title;
    public final String href;
    public final String author;
    public final String language;

    public MetadataUpdateTask(ReaderCallbacks readerCallbacks, int i, int i2, String str, String str2, String str3, String str4, String str5) {
        this.owner = readerCallbacks;
        this.chapter = i;
        this.offset = i2;
        this.title = str;
        this.href = str2;
        this.author = str3;
        this.language = str4;
    }

    @Override
    public final void run() {
        int marker = AppConfig.marker;
        // owner.owner is the ReaderEngine behind the ReaderCallbacks; onLayoutUpdate starts this
        // task only when metadataSink was non-null.
        this.owner.owner.metadataSink.onMetadata(this.chapter, this.offset, this.title, this.href, this.author, this.language);
    }
}
