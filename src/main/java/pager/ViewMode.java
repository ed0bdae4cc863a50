package pager;

/** How many comic pages the viewer shows at once. */
public enum ViewMode {
    ONE_PAGE,
    TWO_PAGE
}
