/*
 * Holds the reader menu's views, with the top and bottom bars as nested bindings rather than flat
 * fields. getRoot returns the RelativeLayout around both, not either bar's own root.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** View binding of the reader menu (layout epub_dialogfragment_viewermenu). */
public final class MenuDialogBinding implements ViewBinding {
    public final RelativeLayout rootView;
    /**
     * The bar's buttons are reached through this nested binding, e.g. bottomMenu.viewerTtsBtn.
     */
    public final BottomMenuBinding bottomMenu;
    public final View menuBackclick;
    public final AppCompatButton menuviewerContinuousButton;
    public final AppCompatTextView menuviewerTextViewSelectToc;
    public final TopMenuBinding topMenu;

    /**
     * Stores every argument as given, without lookups or null checks, so both nested bindings must
     * be built first.
     */
    public MenuDialogBinding(RelativeLayout rootView, BottomMenuBinding bottomMenu, View menuBackclick,
            AppCompatButton menuviewerContinuousButton, AppCompatTextView menuviewerTextViewSelectToc, TopMenuBinding topMenu) {
        this.rootView = rootView;
        this.bottomMenu = bottomMenu;
        this.menuBackclick = menuBackclick;
        this.menuviewerContinuousButton = menuviewerContinuousButton;
        this.menuviewerTextViewSelectToc = menuviewerTextViewSelectToc;
        this.topMenu = topMenu;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
