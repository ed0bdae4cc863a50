package pager;

/** A page held by a pager; pages are kept sorted by position. */
public final class PageItemInfo {
    public int position;
}
