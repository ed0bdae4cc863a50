package backpress;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import audio.BookInfoPopupWindow;
import kr.co.belrolor.elibrary.MainActivity;

/**
 * Back key handling, by kind. 2: MainActivity. Back first closes the audio player popup (a popup
 * window is not part of the back dispatch), then pops the fragment back stack, and finishes the
 * activity when nothing is left.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public BackPressCallback(int kind, Object target) {
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 2) {
            MainActivity activity = (MainActivity) target;
            BookInfoPopupWindow popupWindow = activity.popupWindow;
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                return;
            }
            FragmentManager manager = activity.getSupportFragmentManager();
            if (manager.getBackStackEntryCount() > 0) {
                manager.popBackStack();
            } else {
                activity.finish();
            }
        }
    }
}
