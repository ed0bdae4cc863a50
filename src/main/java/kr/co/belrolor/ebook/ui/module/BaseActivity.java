package kr.co.belrolor.ebook.ui.module;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Base of the app's activities: fragment navigation through the support FragmentManager, one
 * shared loading dialog and a main-thread Handler.
 */
public class BaseActivity extends AppCompatActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AppCompatDialog loadingDialog;
    private TextView loadingMessage;
    private BaseDialogFragment currentDialogFragment;

    public final Handler getHandler() {
        return handler;
    }

    /** Replaces whatever containerId shows with fragment, kept on the back stack if asked. */
    public final void startFragment(int containerId, Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /**
     * Lays fragment over the whole window, above the current screen, which stays underneath. Back
     * (popBackStack) removes it.
     */
    public final void pushModalFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /** On a tablet the fragment shows as a floating dialog, elsewhere as a full-window modal. */
    public final void pushDialogFragmentIsTablet(DialogFragment fragment, String tag) {
        if (getResources().getConfiguration().smallestScreenWidthDp >= 600) {
            fragment.show(getSupportFragmentManager(), tag);
        } else {
            pushModalFragment(fragment, tag);
        }
    }

    public final void popBackStack() {
        getSupportFragmentManager().popBackStack();
    }

    public final void setCurrentDialogFragment(BaseDialogFragment fragment) {
        this.currentDialogFragment = fragment;
    }

    public final void showLoadingDialog() {
        showLoadingDialog(null);
    }

    /** Shows the shared, non-cancelable loading dialog, or updates its message if it is showing. */
    public final void showLoadingDialog(String message) {
        if (loadingDialog == null) {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            int padding = Math.round(24 * getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(this));
            loadingMessage = new TextView(this);
            loadingMessage.setPadding(padding, 0, 0, 0);
            layout.addView(loadingMessage);
            loadingDialog = new AppCompatDialog(this);
            loadingDialog.setContentView(layout);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingMessage.setText(message);
        loadingMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public final boolean isShowLoadingDialog() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
    }
}
