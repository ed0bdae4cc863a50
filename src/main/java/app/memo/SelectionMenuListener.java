package app.memo;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.keph.crema.module.db.object.BookAnnotation;

import java.util.function.Consumer;

import app.core.TaskBase;
import app.fontsetting.AnnotationTask;
import app.fontsetting.ReaderActionTask;
import app.fontsetting.SelectionResultTask;
import app.readerview.BookController;
import app.util.AppPreferences;
import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import memos.MemoItem;

/**
 * The buttons of the selection menu (MemoPopup). On a new selection (type 0): a colour highlights
 * it and the memo button takes a memo for it (SelectionResultTask, which first settles what it
 * overlaps), share, typo report, search in the book and reading aloud work on it. On a highlight tapped on
 * the page (type 1, 2 with a memo): a colour recolours it, the memo button edits its memo, share
 * offers its text and delete removes it.
 */
public final class SelectionMenuListener implements View.OnClickListener {
    public final ReadONBookRenderActivity activity;

    public SelectionMenuListener(ReadONBookRenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ReadONBookRenderActivity reader = this.activity;
        BookController book = reader.bookController;
        boolean selection = reader.memoPopup.type == 0;
        int id = view.getId();
        reader.memoPopup.dismiss();
        if (view.getBackground() instanceof ColorDrawable) {
            String color = AppPreferences.toHexColor(((ColorDrawable) view.getBackground()).getColor());
            if (selection) {
                reader.annotationColor.themeName = color;
                book.postWithSelection(new SelectionResultTask(reader, false, new MemoItem(0)));
            } else {
                book.checkMemoHighlight(new ReaderActionTask(reader, 9));
                book.checkMemoHighlight(new AnnotationTask(reader, color, 0));
                reader.clearSelection();
            }
        } else if (id == R.id.selection_menu_memo && selection) {
            book.postWithSelection(new SelectionResultTask(reader, true, new MemoItem(0)));
        } else if (id == R.id.selection_menu_tts) {
            // reading aloud starts at the selection's start
            book.postWithSelection(new ReaderActionTask(reader, 7));
        } else if (id == R.id.selection_menu_memo) {
            book.checkMemoHighlight(new ReaderActionTask(reader, 4));
            reader.clearSelection();
        } else if (id == R.id.selection_menu_share && !selection) {
            withAnnotation(annotation -> reader.showShareDialog(annotation.selectedText, annotation.memo));
        } else if (id == R.id.selection_menu_delete) {
            withAnnotation(annotation -> reader.openDialog(1, 0, annotation));
        } else {
            // share (5), typo report (8) and search in the book (3) of the selected text
            ReaderActionTask task = new ReaderActionTask(reader, id == R.id.selection_menu_share ? 5
                    : id == R.id.selection_menu_typo ? 8 : 3);
            task.result = reader.pageInfo;
            task.run();
            if (id == R.id.selection_menu_share) {
                reader.clearSelection();
            }
        }
    }

    /** Runs action with the annotation the page has selected, then clears the selection. */
    private void withAnnotation(Consumer<BookAnnotation> action) {
        BookController book = this.activity.bookController;
        book.checkMemoHighlight(new TaskBase() {
            @Override
            public void run() {
                BookAnnotation annotation = result == null ? null : book.findAnnotation(result.split(",")[0]);
                if (annotation != null) {
                    action.accept(annotation);
                }
            }
        });
        this.activity.clearSelection();
    }
}
