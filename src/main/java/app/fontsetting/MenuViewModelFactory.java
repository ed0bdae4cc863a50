package app.fontsetting;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the reader menu's view model from its activity (the activity-scoped view model of
 * the menu): kind 0 the activity's ViewModelStore, 1 its default CreationExtras, 2 its default
 * factory.
 */
public final class MenuViewModelFactory implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public MenuViewModelFactory(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
