package callbacks;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kr.co.belrolor.elibrary.MainActivity;

/**
 * Login and viewer results, by kind. 19: MainActivity's launcher result (a viewer closed), which
 * has the shelf reload its books. 21: the login dialog's link back to the library picker it was
 * opened from (read through fragment).
 */
public final class LoginCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object fragment;

    public LoginCallback(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (kind == 19) {
            MainActivity activity = (MainActivity) fragment;
            activity.getSupportFragmentManager().setFragmentResult("bookshelf_reload", new Bundle());
        }
    }
}
