package kr.co.belrolor.epubreader.definition;

/** One table-of-contents entry: its label, the chapter it points into and the link target. */
public final class ChapterDefinition {
    public String label = "";
    public String href;
    public String pageId;
    /** Spine index of the chapter; the page counter replaces it with the page of href once known. */
    public int chapterIndex = -1;
}
