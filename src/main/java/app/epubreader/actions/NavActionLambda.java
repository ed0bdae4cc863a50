package app.epubreader.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

/**
 * No-argument callback bound to a {@link ScrollRenderer} (kind 0) or an androidx NavController
 * (any other kind); {@link #kind} selects what it does.
 */
public final class NavActionLambda implements Function0 {

    /** Selects which body {@link #invoke()} runs. */
    public final int kind;

    /** Captured receiver. */
    public final Object state;

    /**
     * @param state captured receiver
     * @param kind selects which body runs
     */
    public NavActionLambda(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ScrollRenderer s = (ScrollRenderer) state;
                // The toggle is enabled only in paging mode with at least two pages; a single page
                // or scroll mode leaves it disabled.
                s.toggleButton.setEnabled(s.paging && s.pageCount() > 1);
                return Unit.INSTANCE;
            default:
                NavController st = (NavController) state;
                // Every kind other than 0 lands here, so an unexpected kind value still returns an
                // object instead of failing.
                return new androidx.navigation.NavInflater(st.getContext(), st.getNavigatorProvider());
        }
    }
}
