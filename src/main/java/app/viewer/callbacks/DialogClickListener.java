/*
 * One dialog click listener shared by three dialogs, with kind choosing the handler and target,
 * data and extra cast to that handler's types. Kind 0 confirms a read-complete prompt: it may save
 * the auto-complete preference, then marks the book finished, upserts its sync record and closes
 * the viewer. Kind 1 deletes a note from a list adapter and its data source. Any other kind
 * applies the chosen jump interval to the audio footer and stores the choice.
 */
package app.viewer.callbacks;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.keph.crema.module.db.object.BookAnnotation;

import app.entity.BookDatabaseHolder;
import app.entity.BookInfo;
import app.entity.BookSyncRecord;
import app.note.NoteDeleteRequestListener;
import app.note.NoteListAdapter;
import audio.AudioFooterHolder;
import common.AppHolder;
import app.util.AppPreferences;
import common.DebugLog;
import kotlin.jvm.internal.Intrinsics;
import kr.co.belrolor.ebook.cpviewer.ViewerActivity;
import kr.co.belrolor.ebook.data.local.dao.BookInfoDatabase;
import kr.co.belrolor.nlibrary.AladinElibApplication;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;
    public final Object extra;

    public DialogClickListener(Object target, Object data, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                // The casts assume the caller passed a CheckBox, the ViewerActivity and the
                // BookInfo in that order; other types throw ClassCastException at click time.
                CompoundButton checkbox = (CheckBox) target;
                Activity activity = (ViewerActivity) data;
                BookInfo bookInfoValue = (BookInfo) extra;
                int defaultValue = ViewerActivity.DEFAULT_INT;
                if (checkbox.isChecked()) {
                    AladinElibApplication application = AppHolder.application;
                    AppPreferences.putBoolean("KEY_AUTO_READCOMPLETE", true);
                }
                // The book is marked read whether or not the box is checked. The box only decides
                // whether KEY_AUTO_READCOMPLETE is saved as true; it is never set false here.
                bookInfoValue.markReadComplete(true);
                BookSyncRecord syncRecord = bookInfoValue.bookSyncRecord;
                Intrinsics.checkNotNullParameter(syncRecord, "bookSyncRecord");
                // The main-thread database is a late-initialized static. If it is unset,
                // throwUninitializedPropertyAccessException throws, so the following throw null is
                // never reached.
                BookInfoDatabase database = BookDatabaseHolder.bookInfoDatabaseMainThread;
                if (database == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bookInfoDatabaseMainThread");
                    throw null;
                }
                // The sync record is written before dismiss and finish(), so the completion is
                // persisted before the viewer closes.
                database.recordDao().upsertBookSyncRecord(syncRecord);
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                activity.finish();
                return;
            }
            case 1: {
                NoteDeleteRequestListener deleteListener = (NoteDeleteRequestListener) target;
                View view = (View) data;
                BookAnnotation annotation = (BookAnnotation) extra;
                NoteListAdapter adapter = deleteListener.holder;
                try {
                    // The row position comes from the clicked view's tag. The in-memory list and
                    // the data source both drop the note, then indexChapterStarts recomputes
                    // chapter starts after the shift. Any exception, such as a null tag or an
                    // out-of-range position, is swallowed, so a failure midway leaves the earlier
                    // steps applied.
                    int position = (Integer) view.getTag();
                    adapter.owner.annotations.remove(position);
                    adapter.owner.dataSource.removeAnnotation(annotation, true);
                    adapter.notifyDataSetChanged();
                    adapter.indexChapterStarts();
                } catch (Exception e) {
                    // ignored
                }
                return;
            }
            default: {
                AudioFooterHolder audioHolder = (AudioFooterHolder) target;
                String[] options = (String[]) data;
                int[] selection = (int[]) extra;
                // The first space-separated word of the chosen option is parsed as the number. For
                // options {"5 s", "10 s"} and selection[0] = 1, timeString is "10", jumpTime
                // becomes 10 and all three labels show "10". A non-numeric first word throws
                // NumberFormatException.
                String timeString = options[selection[0]].split(" ")[0];
                audioHolder.jumpTime = Integer.valueOf(timeString);
                audioHolder.jumpTimeText.setText(timeString);
                audioHolder.rewindTimeText.setText(timeString);
                audioHolder.forwardTimeText.setText(timeString);
                int selectedIndex = selection[0];
                AladinElibApplication application = AppHolder.application;
                // What is stored under jump_time is the selected index, not the parsed number.
                AppPreferences.putInt(selectedIndex, "jump_time");
                int logLevel = DebugLog.level;
                dialog.dismiss();
                return;
            }
        }
    }
}
