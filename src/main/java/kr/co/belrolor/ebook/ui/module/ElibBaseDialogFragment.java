package kr.co.belrolor.ebook.ui.module;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the e-library's dialogs (library list, login, book detail, category). The subclass
 * builds its view binding; shown inline as a modal screen or, on a tablet, as a dialog.
 */
public abstract class ElibBaseDialogFragment extends BaseDialogFragment {
    private ViewBinding binding;

    public abstract ViewBinding getFragmentBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = getFragmentBinding(inflater, container);
        return binding.getRoot();
    }

    public final ViewBinding getBinding() {
        return binding;
    }

    public final void showLoadingDialog(String message) {
        BaseActivity activity = getMActivity();
        if (activity != null) {
            activity.showLoadingDialog(message);
        }
    }

    public final void pushDialogFragmentIsTablet(DialogFragment fragment, String tag) {
        getMActivity().pushDialogFragmentIsTablet(fragment, tag);
    }

    // These dialogs have no pages, so the page keys do nothing here.
    @Override
    public void setKeyDown() {
    }

    @Override
    public void setKeyUp() {
    }

    @Override
    public void setKeyUpTop() {
    }

    @Override
    public void setKeyDownBottom() {
    }
}
