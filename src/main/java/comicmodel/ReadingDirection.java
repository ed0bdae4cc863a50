package comicmodel;

/** Reading order of a comic book's pages. */
public enum ReadingDirection {
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT
}
