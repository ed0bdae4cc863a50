package callbacks;

import android.widget.BaseAdapter;

import com.keph.crema.module.db.DBHelper;
import com.keph.crema.module.db.object.BookAnnotation;

import app.note.ContentCallback;
import app.util.AppPreferences;
import common.AppHolder;

/**
 * Memo dialog answer; kind 1: the memo edited from row index of the reader note list (target: the
 * list's adapter) is stored with its annotation and the list redrawn.
 */
public final class MemoCallback implements ContentCallback {
    public final int index;
    public final int kind;
    public final Object target;

    public MemoCallback(int index, int kind, Object target) {
        this.index = index;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSubmit(String memo) {
        BaseAdapter adapter = (BaseAdapter) this.target;
        BookAnnotation annotation = (BookAnnotation) adapter.getItem(this.index);
        annotation.memo = memo;
        // changed here: the next sync sends it again
        annotation.statusCd = "C";
        annotation.lastUpdateDate = AppPreferences.annotationTimestamp();
        DBHelper.getInstance(AppHolder.application).updateBookAnnotation(annotation);
        adapter.notifyDataSetChanged();
    }
}
