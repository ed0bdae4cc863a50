package app.reader;

import history.HistoryItem;
import history.PageHistoryItem;

/**
 * The reader's back/forward history of places, kept in a ring of capacity entries. anchor is the
 * newest entry, current the one shown (it moves back on undo), oldest the first slot of the ring
 * in use. The slot before oldest always stays empty, so a full ring drops its oldest entry.
 */
public final class PageHistoryCircle {
    public final int capacity;
    public final HistoryItem[] items;
    public int anchor;
    public int current;
    public int oldest;
    /** Runs after every change, for example to update the undo and redo buttons. */
    public Runnable onChanged;

    public PageHistoryCircle(int capacity) {
        this.capacity = capacity;
        this.items = new HistoryItem[capacity];
    }

    /** No entry was undone: the shown entry is the newest. */
    public final boolean isAtHead() {
        return this.current == this.anchor;
    }

    public final boolean isFull() {
        return (this.current + 1) % this.capacity == this.oldest;
    }

    /** The book page the reader shows (0 while unknown). */
    public int shownPage;

    /** An entry lies before the shown one, or the reader has left the newest entry for another page. */
    public final boolean canUndo() {
        HistoryItem newest = this.items[this.anchor];
        if (isAtHead() && newest instanceof PageHistoryItem && this.shownPage > 0 && ((PageHistoryItem) newest).page != this.shownPage) {
            return true;
        }
        return this.current != this.oldest && this.items[(this.current - 1 + this.capacity) % this.capacity] != null;
    }

    public final boolean canRedo() {
        return this.current != this.anchor;
    }

    /** Records page, unless the shown entry is the newest and already that page. */
    public final void pushPage(int page) {
        HistoryItem newest = this.items[this.anchor];
        if (isAtHead() && newest instanceof PageHistoryItem && ((PageHistoryItem) newest).page == page) {
            return;
        }
        push(new PageHistoryItem(page));
    }

    /** Writes item right after the shown entry; entries undone before are dropped. */
    public final void push(HistoryItem item) {
        if (this.capacity < 1) {
            return;
        }
        this.current = (this.current + 1) % this.capacity;
        this.items[this.current] = item;
        if (isFull()) {
            this.items[this.oldest] = null;
            this.oldest = (this.oldest + 1) % this.capacity;
        }
        this.anchor = this.current;
        notifyChanged();
    }

    public final void returnToHead() {
        this.current = this.anchor;
        notifyChanged();
    }

    public final void notifyChanged() {
        Runnable onChanged = this.onChanged;
        if (onChanged != null) {
            onChanged.run();
        }
    }
}
