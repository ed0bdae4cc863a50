/*
 * Base dialog fragment that works with a hosting BaseActivity: onCreate caches the host,
 * onViewCreated registers the fragment as the host's current dialog fragment, and the
 * loading-dialog helpers forward to the host. The same class can run as a real dialog or as plain
 * embedded content when no dialog was created, and dismissDialog handles both cases. Subclasses
 * supply the four key handlers.
 */
package kr.co.belrolor.ebook.ui.module;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.util.BuildConstants;

public abstract class BaseDialogFragment extends DialogFragment {

    private BaseActivity mActivity;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public abstract void setKeyDown();
    public abstract void setKeyUp();
    public abstract void setKeyUpTop();
    public abstract void setKeyDownBottom();

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the fragment in a plain transaction instead of super.show. Any exception is
        // swallowed, so show never throws.
        try {
            manager.beginTransaction().add(this, tag).commit();
        } catch (Exception e) {
            // 표시 실패는 무시한다.
        }
    }

    public final void dismissDialog() {
        int logLevel = BuildConstants.value;
        try {
            // Without a dialog the fragment sits in the host's back stack, so the host pops it
            // before dismiss runs; errors from either step are swallowed.
            if (getDialog() == null) {
                BaseActivity mActivity = this.mActivity;
                if (mActivity != null) {
                    mActivity.popBackStack();
                }
                dismiss();
                return;
            }
            dismiss();
        } catch (Exception exception) {
            exception.toString();
            int errorLogLevel = BuildConstants.value;
        }
    }

    public final void showLoadingDialog() {
        // mActivity is null until onCreate, so the loading helpers do nothing and
        // isShowLoadingDialog returns false before then.
        BaseActivity mActivity = this.mActivity;
        if (mActivity != null)
            mActivity.showLoadingDialog();
    }

    public final void dismissLoadingDialog() {
        BaseActivity mActivity = this.mActivity;
        if (mActivity != null)
            mActivity.dismissLoadingDialog();
    }

    public final boolean isShowLoadingDialog() {
        BaseActivity mActivity = this.mActivity;
        return mActivity != null && mActivity.isShowLoadingDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host is not a BaseActivity.
        this.mActivity = (BaseActivity) getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // With no dialog, turning showsDialog off makes the fragment treat its view as ordinary
        // fragment content.
        if (getDialog() == null) {
            setShowsDialog(false);
        }

        super.onViewCreated(view, savedInstanceState);

        BaseActivity mActivity = this.mActivity;
        if (mActivity != null) {
            mActivity.setCurrentDialogFragment(this);
        }
    }

    /**
     * Getters & Setters
     */
    public final BaseActivity getMActivity() {
        return this.mActivity;
    }

    public final void setMActivity(BaseActivity baseActivity) {
        this.mActivity = baseActivity;
    }

    public final Handler getMHandler() {
        return this.mHandler;
    }

    public final void setMHandler(Handler handler) {
        this.mHandler = handler;
    }
}
