/*
 * View binding for one pen menu row. inflate builds the row from its layout with no parent and
 * finds the indicator image, title and sub label by id. getRoot returns the row for the caller to
 * place.
 */
package uibinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import kr.co.belrolor.ebook.ui2.R;

/** Views of item_pen_menu: one pen menu row with its radio indicator, title and sub label. */
public final class PenMenuItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView indicator;
    public final TextView title;
    public final TextView label;

    public PenMenuItemBinding(LinearLayout root, ImageView indicator, TextView title, TextView label) {
        this.root = root;
        this.indicator = indicator;
        this.title = title;
        this.label = label;
    }

    public static PenMenuItemBinding inflate(LayoutInflater inflater) {
        // With a null parent the layout's root size attributes have no parent to apply them, so
        // they take effect only once the caller adds the row somewhere.
        View view = inflater.inflate(R.layout.item_pen_menu, null, false);
        return new PenMenuItemBinding((LinearLayout) view, view.findViewById(R.id.radio_image),
                view.findViewById(R.id.text_title), view.findViewById(R.id.text_sub));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
