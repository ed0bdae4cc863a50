/*
 * Serves two different dialog buttons through one class, chosen by the kind set in the
 * constructor. Kind 0 is built from a NoteListAdapter, a row position and its delete layout, and
 * removes that annotation from the note dialog and its data source. Kind 1 is built from a
 * MessageDispatcher, a ScrapEbook and a position, and seeks the audio footer to the scrap's offset
 * before playing. target and extra are plain Objects cast according to kind, so they must match
 * the constructor used.
 */
package app.note;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.keph.crema.module.db.object.BookAnnotation;

import kr.co.belrolor.ebook.data.remote.model.scrap.ScrapEbook;

import runnables.NoisyRunnable;

import audio.AudioFooterHolder;
import audio.MessageDispatcher;

/** 메모 삭제 확인 또는 스크랩 위치에서의 재생을 처리하는 리스너입니다. */
public final class NoteDeleteClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;
    public final Object extra;

    public NoteDeleteClickListener(final NoteListAdapter outer, final int pos, final ConstraintLayout dl) {
        this.kind = 0;
        this.target = outer;
        this.position = pos;
        this.extra = dl;
    }

    public NoteDeleteClickListener(final MessageDispatcher holder, final ScrapEbook sb, final int pos) {
        this.kind = 1;
        this.target = holder;
        this.extra = sb;
        this.position = pos;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (kind) {
            case 0: {
        // 삭제 확인 -> 리스트에서 지우고 dataSource에도 삭제를 전달한다
        final NoteListAdapter holderRef = (NoteListAdapter) this.target;
        final ConstraintLayout deleteLayout = (ConstraintLayout) this.extra;
        final NoteDialog host = holderRef.owner;
        final int pos = this.position;

        // The annotation is fetched by position, then removed by object from the dialog's list and
        // passed to removeAnnotation with true.
        final BookAnnotation component = (BookAnnotation) host.annotations.get(pos);
        host.annotations.remove(component);
        host.dataSource.removeAnnotation(component, true);

        Handler h = new Handler(Looper.getMainLooper());
        // The follow-up NoisyRunnable(4, adapter) runs on the main thread animDuration + 50 ms
        // later, for example 350 ms for a 300 ms animation, so it starts after the row animation
        // ends.
        h.postDelayed(new NoisyRunnable(4, holderRef), holderRef.animDuration + 50);

        deleteLayout.clearFocus();
                return;
            }
            default: {
        final MessageDispatcher holderRef = (MessageDispatcher) this.target;
        final ScrapEbook sb = (ScrapEbook) this.extra;
        final AudioFooterHolder footer = holderRef.footer;

        // lastReadStartOffSet is parsed as a decimal, scaled by 1000 and truncated to int, so
        // "12.5" becomes 12500; a non-numeric or null value throws here.
        footer.playbackPosition = (int) (Float.parseFloat(sb.lastReadStartOffSet) * 1000);
        footer.playFrom(this.position, -1L);

                return;
            }
        }
    }
}
