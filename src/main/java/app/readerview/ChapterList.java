package app.readerview;

import java.util.ArrayList;

import app.epub.pagemap.BookChapters;
import kr.co.belrolor.epubreader.definition.BookDefinition;
import kr.co.belrolor.epubreader.definition.ChapterDefinition;

/**
 * The table of contents of the open book, looked up by position or by link target.
 */
public final class ChapterList {
    public final ArrayList<ChapterDefinition> items = new ArrayList<>();
    /** The chapter files in reading order. */
    public final BookChapters bookChapters;

    public ChapterList(BookDefinition bookDefinition, BookChapters bookChapters) {
        for (Object item : bookDefinition.chapters) {
            this.items.add((ChapterDefinition) item);
        }
        this.bookChapters = bookChapters;
    }

    public final ChapterDefinition get(int index) {
        return this.items.get(index);
    }

    /**
     * The spine index of the chapter a link points into, or -1. The link's "#anchor" and any
     * leading directories are ignored, so "../Text/ch2.xhtml#n1" finds "Text/ch2.xhtml".
     */
    public final int indexOf(String link) {
        String path = link.split("#")[0];
        String name = path.substring(path.lastIndexOf('/') + 1);
        for (int i = 0; i < this.bookChapters.getChapterCount(); i++) {
            String chapterPath = this.bookChapters.getChapterPath(i);
            if (!name.isEmpty() && (chapterPath.equals(path) || chapterPath.substring(chapterPath.lastIndexOf('/') + 1).equals(name))) {
                return i;
            }
        }
        return -1;
    }
}
