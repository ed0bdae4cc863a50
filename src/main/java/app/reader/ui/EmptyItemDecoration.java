package app.reader.ui;

import J1.j0_2;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyItemDecoration extends J1.t_2 {
    /**
     * The body only passes c and state to O6.i_2.f and draws nothing.
     */
    @Override
    public final void b(Canvas c, RecyclerView parent, j0_2 state) {
        O6.i_2.f(c, "c");
        O6.i_2.f(state, "state");
    }
}
