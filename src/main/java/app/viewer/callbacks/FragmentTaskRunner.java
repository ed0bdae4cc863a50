package app.viewer.callbacks;

import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;
import kr.co.belrolor.lib.ui.Alert;

/**
 * Task on {@code CremaPDFMainFragment}; the {@code kind} int selects which body runs.
 *
 * <ul>
 *   <li>{@code 0} — {@code refreshPenState()} (eraser width changed).</li>
 *   <li>{@code 1} — asks whether all tapes should be deleted.</li>
 *   <li>any other value — {@code dismissLoadingDialog()} and a refresh of the fragment.</li>
 * </ul>
 */
public final class FragmentTaskRunner implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final CremaPDFMainFragment fragment;

    public FragmentTaskRunner(CremaPDFMainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                fragment.refreshPenState();
                break;
            case 1: {
                CremaPDFMainFragment cremaPDFMainFragment = fragment;
                // Only the question is shown. The deletion is left to the ZoomRunnable (kind 5)
                // handed to the dialog.
                Alert.OKCancel(cremaPDFMainFragment.getContext(), "모든 테이프를 삭제할까요?",
                        new ZoomRunnable(cremaPDFMainFragment, 5));
                break;
            }
            default: {
                CremaPDFMainFragment cremaPDFMainFragment = fragment;
                // The loading dialog is closed before the refresh starts.
                cremaPDFMainFragment.dismissLoadingDialog();
                cremaPDFMainFragment.refreshView();
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
