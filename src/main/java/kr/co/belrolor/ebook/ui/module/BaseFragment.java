package kr.co.belrolor.ebook.ui.module;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.keph.crema.module.db.DBHelper;

/**
 * Base of the viewer's content fragments (PDF, CPUB). The host ALBaseActivity does the navigation;
 * the page keys are passed on to the fragment.
 */
public abstract class BaseFragment extends Fragment {
    private ALBaseActivity mActivity;

    public abstract void setKeyDown();

    public abstract void setKeyDownBottom();

    public abstract void setKeyUp();

    public abstract void setKeyUpTop();

    /** The root takes every touch, so touches never reach a screen lying underneath. */
    public static boolean handleRootTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host activity is not an ALBaseActivity.
        this.mActivity = (ALBaseActivity) requireActivity();
    }

    public final ALBaseActivity getMActivity() {
        return mActivity;
    }

    public final DBHelper getDbHelper() {
        return DBHelper.getInstance(requireContext());
    }

    /** Attached and with a view, so the views may be touched. */
    public final boolean isSafe() {
        return isAdded() && !isDetached() && !isRemoving() && getView() != null;
    }

    /** Asked by the host on back; true lets the host leave the screen. */
    public boolean canHandleBack() {
        return true;
    }

    public final void popBackStack() {
        mActivity.popBackStack();
    }

    public final void showLoadingDialog() {
        mActivity.showLoadingDialog();
    }

    public final void dismissLoadingDialog() {
        mActivity.dismissLoadingDialog();
    }

    /** Shows fragment as a dialog over this screen. */
    public final void pushDialogFragment(DialogFragment fragment, String tag) {
        fragment.show(mActivity.getSupportFragmentManager(), tag);
    }
}
