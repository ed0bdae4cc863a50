package kr.co.belrolor.ebook.ui.module;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.keph.crema.module.db.DBHelper;

/**
 * Base of the viewer's dialogs. The subclass builds its view binding, which lives from
 * onCreateView to onDestroyView.
 */
public abstract class XBaseDialogFragment<VB extends ViewBinding> extends BaseDialogFragment {
    private VB _binding;

    public abstract VB getFragmentBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _binding = getFragmentBinding(inflater, container);
        return _binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _binding = null;
    }

    /** The binding, or null while there is no view. */
    public final VB get_binding() {
        return _binding;
    }

    public final VB getBinding() {
        return _binding;
    }

    public final DBHelper getDbHelper() {
        return DBHelper.getInstance(requireContext());
    }

    /** Attached and with a view, so the views may be touched. */
    public final boolean isSafe() {
        return isAdded() && !isDetached() && !isRemoving() && _binding != null;
    }

    /** Shown as a dialog, or added inline. */
    public final boolean isShowing() {
        Dialog dialog = getDialog();
        return dialog != null ? dialog.isShowing() : isAdded();
    }

    // The viewer dialogs have no pages, so the page keys do nothing here.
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
