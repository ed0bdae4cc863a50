package app.readerview;

import java.util.ArrayList;

import kr.co.belrolor.epubreader.definition.BookDefinition;
import kr.co.belrolor.epubreader.definition.ChapterDefinition;

/**
 * The table of contents of the open book, looked up by position or by link target.
 */
public final class ChapterList {
    public final ArrayList<ChapterDefinition> items = new ArrayList<>();

    public ChapterList(BookDefinition bookDefinition) {
        for (Object item : bookDefinition.chapters) {
            this.items.add((ChapterDefinition) item);
        }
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
        for (ChapterDefinition chapter : this.items) {
            String href = chapter.href;
            if (href == null) {
                continue;
            }
            String chapterPath = href.split("#")[0];
            if (chapterPath.equals(path) || chapterPath.substring(chapterPath.lastIndexOf('/') + 1).equals(name)) {
                return chapter.chapterIndex;
            }
        }
        return -1;
    }
}
