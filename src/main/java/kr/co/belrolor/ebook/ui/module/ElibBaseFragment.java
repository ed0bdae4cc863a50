/*
 * Base for the e-library's full-screen fragments. onCreate caches the host BaseActivity,
 * onCreateView takes the subclass's binding and returns its root, and onViewCreated puts a
 * FragmentTouchListener on that root. The navigation and loading helpers all forward to the cached
 * activity, so they work only after onCreate.
 */
package kr.co.belrolor.ebook.ui.module;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.reader.ui.FragmentTouchListener;

/**
 * Base of the e-library's full-screen fragments. The subclass builds its view binding, and the
 * host BaseActivity does the navigation.
 */
public abstract class ElibBaseFragment extends Fragment {
    private ViewBinding binding;
    private BaseActivity mActivity;

    public abstract ViewBinding getFragmentBinding(LayoutInflater inflater, ViewGroup container);

    /** The root takes every touch, so touches never reach a screen lying underneath. */
    public static boolean handleRootTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException when the host is not a BaseActivity; until this runs,
        // mActivity is null.
        this.mActivity = (BaseActivity) requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass builds the binding here; getBinding returns null before this first runs.
        binding = getFragmentBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnTouchListener(new FragmentTouchListener(2));
    }

    public final ViewBinding getBinding() {
        return binding;
    }

    public final BaseActivity getMActivity() {
        return mActivity;
    }

    /** Puts fragment in this fragment's container; back returns here. */
    public final void replaceFragment(Fragment fragment, String tag) {
        // getId() is the id of the container this fragment sits in, so the new fragment takes its
        // place there, and the transaction goes on the back stack under tag.
        mActivity.startFragment(getId(), fragment, tag, true);
    }

    public final void pushModalFragment(Fragment fragment, String tag) {
        mActivity.pushModalFragment(fragment, tag);
    }

    public final void pushDialogFragmentIsTablet(DialogFragment fragment, String tag) {
        mActivity.pushDialogFragmentIsTablet(fragment, tag);
    }

    public final void popBackStack() {
        mActivity.popBackStack();
    }

    public final void showLoadingDialog() {
        mActivity.showLoadingDialog();
    }
}
