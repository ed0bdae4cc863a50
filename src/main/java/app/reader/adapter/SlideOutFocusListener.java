/*
 * Acts when a reader-note delete control loses focus, and only while the adapter is in edit mode.
 * It hides that control, shows the holder's right delete control, and slides the item content back
 * into place. Gaining focus, or losing it outside edit mode, does nothing. All three animations
 * use the adapter's animDuration and move in pixels.
 */
package app.reader.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import binding.AnnotationItemBinding;
import binding.ReaderNoteItemBinding;

public final class SlideOutFocusListener implements View.OnFocusChangeListener {
    public final ReaderNoteAdapter note;
    /**
     * Slide distance in pixels, taken by ReaderNoteAdapter from readnote_del_width.
     */
    public final float deleteWidth;
    /**
     * The row whose right delete control and content are animated. It is bound to the same row as
     * the view whose focus changes.
     */
    public final ReaderNoteViewHolder holder;

    public SlideOutFocusListener(ReaderNoteAdapter readerNoteAdapter, float f, ReaderNoteViewHolder readerNoteViewHolder) {
        this.note = readerNoteAdapter;
        this.deleteWidth = f;
        this.holder = readerNoteViewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (!z) {
            ReaderNoteAdapter adapter = this.note;
            boolean editMode = adapter.editMode;
            long duration = adapter.animDuration;
            if (editMode) {
                // slide the focused delete button out
                Animation slideOut = new TranslateAnimation(0.0f, deleteWidth, 0.0f, 0.0f);
                slideOut.setDuration(duration);
                view.setAnimation(slideOut);
                view.startAnimation(slideOut);
                view.setVisibility(View.GONE);
                // bring the other delete button back in
                Animation slideIn = new TranslateAnimation(-100.0f, 0.0f, 0.0f, 0.0f);
                slideIn.setDuration(duration);
                ReaderNoteItemBinding views = holder.views;
                views.annotation.rightDelete.setAnimation(slideIn);
                AnnotationItemBinding annotation = views.annotation;
                View rightDelete = annotation.rightDelete;
                rightDelete.startAnimation(slideIn);
                rightDelete.setVisibility(View.VISIBLE);
                // Example: a width of 80 moves the content from 80 pixels left back to 0. The
                // content's visibility is not changed.
                Animation contentIn = new TranslateAnimation(-deleteWidth, 0.0f, 0.0f, 0.0f);
                contentIn.setDuration(duration);
                annotation.itemContent.startAnimation(contentIn);
            }
        }
    }
}
