package memos;

/** A memo highlight the reader shows on the page, by its id in the reader's local list. */
public final class MemoItem {
    public final int localId;

    public MemoItem(int localId) {
        this.localId = localId;
    }
}
