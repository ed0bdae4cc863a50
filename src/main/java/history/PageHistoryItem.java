package history;

/** A page the reader was on. */
public final class PageHistoryItem extends HistoryItem {
    public final int page;

    public PageHistoryItem(int page) {
        super(1);
        this.page = page;
    }
}
