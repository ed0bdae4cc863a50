/*
 * Zero-argument lambda that returns, by kind, the hosting activity's view model store, default
 * creation extras or default factory. These are the three pieces needed to obtain a view model
 * scoped to the activity. requireActivity throws if the fragment is not attached.
 */
package app.reader.ui;

import kr.co.belrolor.ebook.cpviewer.dialog.ReaderNoteFragment;

public final class ViewModelLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ReaderNoteFragment fragment;

    public ViewModelLambda(ReaderNoteFragment fragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                // Any kind other than 0 or 1 returns the factory.
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
