package app.entity;

import android.content.Context;

import androidx.room.Room;

import kr.co.belrolor.ebook.data.local.dao.BookInfoDatabase;

/**
 * The app's open BookInfoDatabase, opened once at start (init from Application.onCreate): one
 * instance for background work and one that also allows queries on the main thread.
 */
public final class BookDatabaseHolder {
    public static final String NAME = "bookinfo.db";

    public static BookInfoDatabase bookInfoDatabase;
    public static BookInfoDatabase bookInfoDatabaseMainThread;

    private BookDatabaseHolder() {
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        bookInfoDatabase = Room.databaseBuilder(app, BookInfoDatabase.class, NAME).build();
        bookInfoDatabaseMainThread = Room.databaseBuilder(app, BookInfoDatabase.class, NAME)
                .allowMainThreadQueries().build();
    }
}
