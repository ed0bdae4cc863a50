package repository;

import shelf.BookItem;

/** Writes shelf books back to the shelf table. */
public final class BookRepository {
    private BookRepository() {
    }

    public static void update(BookItem bookItem) {
        // TODO book database: write the item's columns back to its shelf row (the shelf table
        // comes with the book database issue, see ShelfBooks.kt).
    }
}
