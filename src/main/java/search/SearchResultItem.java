package search;

/**
 * One hit of the book search: its number, the chapter (index and title), the paragraph it was
 * found in, the word, and the XPaths where the hit starts and ends.
 */
public final class SearchResultItem {
    public final int id;
    public final String title;
    public final String paragraph;
    public final String word;
    public final int chapterIndex;
    public final int position;
    public final String startXPath;
    public final String endXPath;

    public SearchResultItem(int id, String title, String paragraph, String word, int chapterIndex, int position,
            String startXPath, String endXPath) {
        this.id = id;
        this.title = title;
        this.paragraph = paragraph;
        this.word = word;
        this.chapterIndex = chapterIndex;
        this.position = position;
        this.startXPath = startXPath;
        this.endXPath = endXPath;
    }
}
