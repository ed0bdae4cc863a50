package app.tracker;

/** Marks the render cycles of one chapter page view (reset, drawn); it keeps no data. */
public final class PageTracker {
}
