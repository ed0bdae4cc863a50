package listdialog;

import kotlin.jvm.functions.Function0;
import kr.co.belrolor.ebook.cpviewer.dialog.CommonListDialogFragment;

/** Where the list dialog's view model lives: kind 0 its store, 1 its creation extras, 2 its factory (the dialog's own). */
public final class ViewModelProducer implements Function0<Object> {
    public final CommonListDialogFragment fragment;
    public final int kind;

    public ViewModelProducer(CommonListDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return fragment.getViewModelStore();
            case 1:
                return fragment.getDefaultViewModelCreationExtras();
            default:
                return fragment.getDefaultViewModelProviderFactory();
        }
    }
}
