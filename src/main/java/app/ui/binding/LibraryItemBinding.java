/*
 * Binds a library row's bookmark icon and name text from its inflated view, failing with a
 * NullPointerException when either is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import kr.co.belrolor.library.common.R;

public final class LibraryItemBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView bookmark;
    public final TextView name;
    public final LinearLayout rootView;

    public LibraryItemBinding(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        this.rootView = linearLayout;
        this.bookmark = imageView;
        this.name = textView;
    }

    public static LibraryItemBinding bind(View view) {
        // Cast first, so a root that is not a LinearLayout fails with ClassCastException before
        // any child lookup.
        LinearLayout linearLayout = (LinearLayout) view;
        // id tracks the view being sought: if the bookmark is missing the message names
        // libraryItem_bookmark, and if only the name is missing it names libraryItem_name.
        int id = R.id.libraryItem_bookmark;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.libraryItem_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new LibraryItemBinding(linearLayout, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
