/*
 * Returns one of three view-model pieces from the activity that hosts the fragment, chosen by
 * kind: 0 its ViewModelStore, 1 its default creation extras, 2 its default provider factory. Any
 * other kind returns the fragment itself.
 */
package app.viewer.callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;

public final class ActivityViewModelSource extends Lambda implements Function0 {
    public final int kind;
    public final CremaPDFMainFragment fragment;

    public ActivityViewModelSource(CremaPDFMainFragment cremaPDFMainFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = cremaPDFMainFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so each of these three kinds needs an attached fragment.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return this.fragment;
        }
    }
}
