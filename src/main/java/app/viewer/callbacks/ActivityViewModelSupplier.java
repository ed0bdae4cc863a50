/*
 * Lazily hands out one of the host activity's view-model sources for a CremaCPUBMainFragment,
 * chosen by the index given at construction: 0 and 3 give the ViewModelStore, 1 and 4 the default
 * CreationExtras, and any other value the default ViewModelProvider.Factory. Each invoke() looks
 * up the activity again, so requireActivity() throws IllegalStateException if the fragment is not
 * attached at that moment.
 */
package app.viewer.callbacks;

import kr.co.belrolor.ebook.cpviewer.CremaCPUBMainFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelSupplier extends Lambda implements Function0 {
    /**
     * Only 0 to 4 are matched by name; negative values and values above 4 fall through to the
     * factory.
     */
    public final int index;
    public final CremaCPUBMainFragment fragment;

    public ActivityViewModelSupplier(CremaCPUBMainFragment cremaCPUBMainFragment, int i) {
        super(0);
        this.index = i;
        this.fragment = cremaCPUBMainFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        CremaCPUBMainFragment cremaCPUBMainFragment = this.fragment;
        switch (i) {
            case 0:
                return cremaCPUBMainFragment.requireActivity().getViewModelStore();
            case 1:
                return cremaCPUBMainFragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return cremaCPUBMainFragment.requireActivity().getDefaultViewModelProviderFactory();
            case 3:
                return cremaCPUBMainFragment.requireActivity().getViewModelStore();
            case 4:
                return cremaCPUBMainFragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return cremaCPUBMainFragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
