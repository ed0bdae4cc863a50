/*
 * Touch listener picked by kind. Kind 0 consumes every touch, and kinds 1 to 3 pass the event to
 * the root-touch handler of one of three base fragment classes. Any other kind returns false, so
 * the touch goes on to normal handling.
 */
package app.reader.ui;

import android.view.MotionEvent;
import android.view.View;

import kr.co.belrolor.ebook.ui.module.BaseFragment;
import kr.co.belrolor.ebook.ui.module.ElibBaseFragment;
import kr.co.belrolor.ebook.ui.module.XBaseFragment;
import kr.co.belrolor.epubreader.readonbook.bookrender.inpagemenu.tts.TTSSettingDialogFragment;

public final class FragmentTouchListener implements View.OnTouchListener {

    public final int kind;

    public FragmentTouchListener(int i) {
        this.kind = i;
    }

    /**
     * The dialog argument is not stored. This constructor only sets kind 4, which falls to the
     * default case and consumes nothing.
     */
    public FragmentTouchListener(TTSSettingDialogFragment tTSSettingDialogFragment) {
        this.kind = 4;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        switch (kind) {
            case 0:
                return true;
            case 1:
                return BaseFragment.handleRootTouch(v, motionEvent);
            case 2:
                return ElibBaseFragment.handleRootTouch(v, motionEvent);
            case 3:
                return XBaseFragment.handleRootTouch(v, motionEvent);
            default:
                return false;
        }
    }
}
