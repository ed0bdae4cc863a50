package kr.co.belrolor.epubreader.definition;

/** One table-of-contents entry: its label, the chapter it points into and the link target. */
public final class ChapterDefinition {
    public String label = "";
    public String href;
    public String pageId;
    /** Spine index of the chapter; the page counter replaces it with the page of href once known. */
    public int chapterIndex = -1;
    /** Numbering of the entry, such as "3", "3-2" or "12_a"; entries sort by its leading number. */
    public String number;
}
