package kr.co.belrolor.ebook.manager;

/** One place in the reading history (PageHistory): its id, and going back there. */
public interface HistoryEntry {
    int getId();

    void execute();
}
