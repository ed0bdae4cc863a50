/*
 * Keeps the views of the book detail dialog in final fields that the constructor fills once. Code
 * that shows a book reaches the radio group, cover, text views and header without searching the
 * view tree again. The header's own buttons sit one level down, in HeaderBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import kr.co.belrolor.lib.widget.ALRadioGroup;

/**
 * View binding for the book detail dialog layout (fragmentdialog_bookdetail).
 * BookDetailDialogFragment finds the views and builds it; the cover frame is checked there but not
 * kept.
 */
public final class BookDetailBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final ALRadioGroup radioGroup;
    public final TextView author;
    public final ImageView cover;
    public final TextView libName;
    public final TextView publisher;
    public final TextView size;
    public final TextView selectContent;
    public final TextView title;
    public final HeaderBinding header;

    /**
     * Takes each view as given and checks none for null, so every lookup must succeed before this
     * call.
     */
    public BookDetailBinding(LinearLayout rootView, ALRadioGroup radioGroup, TextView author, ImageView cover,
            TextView libName, TextView publisher, TextView size, TextView selectContent, TextView title,
            HeaderBinding header) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
        this.author = author;
        this.cover = cover;
        this.libName = libName;
        this.publisher = publisher;
        this.size = size;
        this.selectContent = selectContent;
        this.title = title;
        this.header = header;
    }

    /**
     * Returns the outer LinearLayout, typed as View because that is the type the interface
     * declares.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
