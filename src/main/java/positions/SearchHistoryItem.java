package positions;

import history.HistoryItem;

/** A search result the reader jumped to: its id and the XPath where the hit starts. */
public final class SearchHistoryItem extends HistoryItem {
    public final int resultId;
    public final String startXPath;

    public SearchHistoryItem(int resultId, String startXPath) {
        super(3);
        this.resultId = resultId;
        this.startXPath = startXPath;
    }
}
