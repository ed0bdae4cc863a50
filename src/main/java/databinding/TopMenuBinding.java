/*
 * Keeps the views of the reader's top bar in final fields, set once by the constructor, so callers
 * reach the title, the image button, the two header buttons, and the seek bar with its own
 * LinearLayout directly; getRoot gives the bar's outer LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import kr.co.belrolor.lib.widget.ButtonHeader;

/** View binding of the reader menu's top bar (@+id/topMenu). */
public final class TopMenuBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SeekBar inpageSeekbarImageBright;
    /**
     * The seek bar's container is a separate field from the bar, so the row and the bar's value
     * can be handled apart.
     */
    public final LinearLayout inpageviewerTopSubBright;
    public final ButtonHeader viewerBookmarkBtn;
    public final AppCompatTextView viewerHeaderTitle;
    public final AppCompatImageButton viewerPreBtn;
    public final ButtonHeader viewerSearchBtn;

    /**
     * Each argument goes to the field of the same name, unchecked; the binding creates no views of
     * its own.
     */
    public TopMenuBinding(LinearLayout rootView, SeekBar inpageSeekbarImageBright, LinearLayout inpageviewerTopSubBright,
            ButtonHeader viewerBookmarkBtn, AppCompatTextView viewerHeaderTitle, AppCompatImageButton viewerPreBtn,
            ButtonHeader viewerSearchBtn) {
        this.rootView = rootView;
        this.inpageSeekbarImageBright = inpageSeekbarImageBright;
        this.inpageviewerTopSubBright = inpageviewerTopSubBright;
        this.viewerBookmarkBtn = viewerBookmarkBtn;
        this.viewerHeaderTitle = viewerHeaderTitle;
        this.viewerPreBtn = viewerPreBtn;
        this.viewerSearchBtn = viewerSearchBtn;
    }

    /**
     * Always the rootView passed to the constructor.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
