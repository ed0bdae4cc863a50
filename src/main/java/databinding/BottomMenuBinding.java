/*
 * Holds fixed references to the views of the reader menu's bottom bar, all handed in by the
 * constructor, which does no lookup and no null check. Each field is final, so a binding stays
 * tied to the one view tree it was built with; a fresh inflation needs a fresh binding.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.belrolor.lib.widget.ButtonHeader;
import kr.co.belrolor.lib.widget.LRImageButton;

/** View binding of the reader menu's bottom bar (@+id/bottomMenu). */
public final class BottomMenuBinding implements ViewBinding {
    /**
     * Root of the bar; getRoot hands back this view, so callers that add, show or hide the whole
     * bar use it rather than any child.
     */
    public final ConstraintLayout rootView;
    public final LinearLayoutCompat llBookControlContainer;
    public final LRImageButton tvNextBook;
    public final LRImageButton tvPrevBook;
    public final AppCompatButton viewerButtonRedo;
    public final AppCompatButton viewerButtonUndo;
    public final ButtonHeader viewerEnvsettingBtn;
    public final ButtonHeader viewerFontsettingBtn;
    public final ButtonHeader viewerReadernoteBtn;
    /**
     * Two seek bars are kept, one for pages and one for percent; the binding itself does not
     * choose which of them is shown.
     */
    public final AppCompatSeekBar viewerSeekbarPage;
    public final AppCompatSeekBar viewerSeekbarPercent;
    public final ButtonHeader viewerTocBtn;
    public final AppCompatImageButton viewerTtsBtn;
    public final AppCompatTextView viewermenuTextPageinfo;

    /**
     * Stores each argument as given, in the order listed; a null argument is kept as null and only
     * fails when a caller uses that field.
     */
    public BottomMenuBinding(ConstraintLayout rootView, LinearLayoutCompat llBookControlContainer, LRImageButton tvNextBook,
            LRImageButton tvPrevBook, AppCompatButton viewerButtonRedo, AppCompatButton viewerButtonUndo,
            ButtonHeader viewerEnvsettingBtn, ButtonHeader viewerFontsettingBtn, ButtonHeader viewerReadernoteBtn,
            AppCompatSeekBar viewerSeekbarPage, AppCompatSeekBar viewerSeekbarPercent, ButtonHeader viewerTocBtn,
            AppCompatImageButton viewerTtsBtn, AppCompatTextView viewermenuTextPageinfo) {
        this.rootView = rootView;
        this.llBookControlContainer = llBookControlContainer;
        this.tvNextBook = tvNextBook;
        this.tvPrevBook = tvPrevBook;
        this.viewerButtonRedo = viewerButtonRedo;
        this.viewerButtonUndo = viewerButtonUndo;
        this.viewerEnvsettingBtn = viewerEnvsettingBtn;
        this.viewerFontsettingBtn = viewerFontsettingBtn;
        this.viewerReadernoteBtn = viewerReadernoteBtn;
        this.viewerSeekbarPage = viewerSeekbarPage;
        this.viewerSeekbarPercent = viewerSeekbarPercent;
        this.viewerTocBtn = viewerTocBtn;
        this.viewerTtsBtn = viewerTtsBtn;
        this.viewermenuTextPageinfo = viewermenuTextPageinfo;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
