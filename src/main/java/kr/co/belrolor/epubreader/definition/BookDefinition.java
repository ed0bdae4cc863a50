package kr.co.belrolor.epubreader.definition;

import java.util.ArrayList;

/** The table of contents of an open book. */
public final class BookDefinition {
    public ArrayList chapters = new ArrayList();

    /** Page id of the first entry in chapter chapterIndex, or null. */
    public String getPageId(int chapterIndex) {
        for (Object item : chapters) {
            ChapterDefinition chapter = (ChapterDefinition) item;
            if (chapter.chapterIndex == chapterIndex && chapter.pageId != null) {
                return chapter.pageId;
            }
        }
        return null;
    }
}
