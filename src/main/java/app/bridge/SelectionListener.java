package app.bridge;

/** Told of a text selection made in a chapter page. */
public interface SelectionListener {
    void onSelection(String sourceId, String range, int position, String startNode, String endNode,
            String startOffset, String endOffset, String text);
}
