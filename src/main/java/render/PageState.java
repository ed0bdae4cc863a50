package render;

import app.epub.pagemap.BookChapters;

/** Reading state of the scroll engine: the book's chapters and the place last jumped to. */
public final class PageState {
    public BookChapters chapters;
}
