/*
 * Mutable holder pairing a page number with a name; they start at 0 and null.
 */
package app.viewer.callbacks;

public final class PageInfo {
    public int page;
    public String name;
}
