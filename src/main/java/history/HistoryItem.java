package history;

/**
 * One entry of the reader's page history. type says what the entry is: 1 a page, 3 a search
 * result.
 */
public abstract class HistoryItem {
    public final int type;

    protected HistoryItem(int type) {
        this.type = type;
    }
}
