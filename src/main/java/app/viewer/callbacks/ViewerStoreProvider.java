package app.viewer.callbacks;

import kr.co.belrolor.ebook.cpviewer.ViewerActivity;

/**
 * Supplier whose {@code kind} selects the returned value; the captured object is the activity
 * for kinds 0 to 2 and an array for any other kind.
 *
 * <ul>
 *   <li>{@code 0} — {@code ViewerActivity.getDefaultViewModelProviderFactory()}</li>
 *   <li>{@code 1} — {@code ViewerActivity.getViewModelStore()}</li>
 *   <li>{@code 2} — {@code ViewerActivity.getDefaultViewModelCreationExtras()}</li>
 *   <li>any other value — a new empty array as long as the captured array</li>
 * </ul>
 */
public final class ViewerStoreProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Kinds 0 to 2 need a ViewerActivity in activity; other kinds need a kotlinx.coroutines.flow.Flow[]. A mismatch
     * throws ClassCastException in invoke().
     */
    public final int kind;
    public final Object activity;

    public ViewerStoreProvider(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ((ViewerActivity) activity).getDefaultViewModelProviderFactory();
            case 1:
                return ((ViewerActivity) activity).getViewModelStore();
            case 2:
                return ((ViewerActivity) activity).getDefaultViewModelCreationExtras();
            default:
                // Elements of the new array are all null; only its length comes from the captured
                // array.
                return new androidx.work.impl.constraints.ConstraintsState[((kotlinx.coroutines.flow.Flow[]) activity).length];
        }
    }
}
