package app.reader.ui;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * The body only passes c and state to Intrinsics.checkNotNullParameter and draws nothing.
     */
    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(c, "c");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
    }
}
