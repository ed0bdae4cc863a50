package tasks;

import java.io.File;

import app.entity.BookInfoRecord;
import app.epub.pagemap.BookChapters;
import app.epub.pagemap.ReaderEngine;
import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.epubreader.definition.BookDefinition;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/**
 * Runnable for a reader setup step, kind selects which:
 * 15 (activity, context, WindowFocusHelper): the step WindowFocusHelper runs before loading the book:
 * the book is opened in its engine.
 */
public final class DeferredRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public DeferredRunnable(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 15: {
                // Opens the book's EPUB (unpacked under the app's files) in a ReaderEngine, so
                // bookController is set before the load task runs. A book that can't be read has
                // no chapters, and its open fails with a notice.
                ReadONBookRenderActivity activity = (ReadONBookRenderActivity) this.first;
                BookInfoRecord record = activity.bookInfo.bookInfoRecord;
                BookChapters chapters = new BookChapters();
                BookDefinition book = BookDefinition.open(new File(String.valueOf(record.savePath)),
                        new File(activity.getFilesDir(), "epub/" + record.ebookId), chapters);
                activity.attachEngine(new ReaderEngine(), activity.findViewById(R.id.reader_page_container), book, chapters);
                return;
            }
            default:
                return;
        }
    }
}
