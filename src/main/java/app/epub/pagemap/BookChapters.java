package app.epub.pagemap;

import java.util.ArrayList;

/**
 * The chapter files of the open book in reading order, plus the chapter and screen page last
 * jumped to. cachedValue holds a value the loader stored for chapter cachedChapter.
 */
public final class BookChapters {
    public final ArrayList<String> paths = new ArrayList<>();
    public int cachedChapter = -1;
    public Object cachedValue;
    public int startPage;
    public int pageOffset;
    /** Sentence being read aloud (index in sentences; the PDF viewer keeps its own list). */
    public int selectedLine;
    /** The sentences of the page being read aloud. */
    public final ArrayList<String> sentences = new ArrayList<>();

    /** Moves to the next sentence of the page; false when the page has no more (past its end). */
    public boolean advance() {
        if (selectedLine < sentences.size()) {
            selectedLine++;
        }
        return selectedLine < sentences.size();
    }

    /** The sentence being read aloud, or null past the end of the page. */
    public String currentText() {
        return selectedLine >= 0 && selectedLine < sentences.size() ? sentences.get(selectedLine) : null;
    }

    /** Back to the first sentence. */
    public void reset() {
        selectedLine = 0;
    }

    /** Text to synthesize, trimmed; null when there is nothing to say. */
    public static String prepareText(String text) {
        if (text == null) {
            return null;
        }
        text = text.trim();
        return text.isEmpty() ? null : text;
    }

    public int getChapterCount() {
        return paths.size();
    }

    /** File path of the chapter, or null for an index outside the book. */
    public String getChapterPath(int index) {
        return index >= 0 && index < paths.size() ? paths.get(index) : null;
    }
}
