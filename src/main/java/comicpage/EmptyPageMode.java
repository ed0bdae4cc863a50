package comicpage;

/**
 * Two-page pairing of a comic book. EMPTY puts a blank page before the first page, so the cover
 * stands alone and pages 1 and 2 face each other; NONE pairs pages 0 and 1.
 */
public enum EmptyPageMode {
    NONE,
    EMPTY
}
