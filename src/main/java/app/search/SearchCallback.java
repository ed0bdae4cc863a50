package app.search;

/** Marks a holder of one PDF search's results, handed back to the viewer when the search ends. */
public interface SearchCallback {
}
