/*
 * Lists stored drawings in a RecyclerView, one row for each entry of drawings. Each row shows the
 * page and annotation id and has a delete button wired to case 0 of DialogActionListener.
 */
package app.reader.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.keph.crema.module.db.object.BookDrawing;

import java.util.ArrayList;

import app.reader.ui.DrawingActions;
import kotlin.jvm.internal.Intrinsics;
import databinding.DrawingItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class DrawingListAdapter extends RecyclerView.Adapter {
    /**
     * The delete listener of each row reaches this to find the list dialog that owns the database
     * helper.
     */
    public DrawingActions callbacks;
    /**
     * Must be set before the adapter is attached, because getItemCount reads its size directly.
     */
    public ArrayList drawings;

    @Override
    public final int getItemCount() {
        return this.drawings.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DrawingViewHolder drawingViewHolder = (DrawingViewHolder) viewHolder;
        BookDrawing book_drawing = (BookDrawing) this.drawings.get(position);
        DrawingItemBinding drawingItemBinding = drawingViewHolder.binding;
        // A null entry is left unbound.
        if (book_drawing != null) {
            DrawingListAdapter adapter = drawingViewHolder.adapter;
            drawingItemBinding.label.setText(book_drawing.getPage() + ", " + book_drawing.annotationId + ", ");
            // The delete listener gets the holder's adapter, which is this adapter, and the row's
            // drawing.
            drawingItemBinding.deleteButton.setOnClickListener(new DialogActionListener(0, (Object) adapter, (Object) book_drawing));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        DrawingItemBinding inflate = DrawingItemBinding.inflate(from, parent);
        Intrinsics.checkNotNullExpressionValue(parent.getContext(), "getContext(...)");
        return new DrawingViewHolder(this, inflate);
    }
}
