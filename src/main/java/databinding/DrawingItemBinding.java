/*
 * Inflates the stored drawing row and checks that its label and delete button exist before
 * wrapping them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.belrolor.ebook.cpviewer.R;

/**
 * Stored drawing row (layout adapter_drawing_cell): label and delete button.
 */
public final class DrawingItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView label;
    public final ImageButton deleteButton;

    public DrawingItemBinding(LinearLayout root, TextView label, ImageButton deleteButton) {
        this.root = root;
        this.label = label;
        this.deleteButton = deleteButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DrawingItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the parent only lends layout params; the row is left for the
        // list to attach.
        View view = inflater.inflate(R.layout.adapter_drawing_cell, parent, false);
        // id always holds the view being looked up, so the exception below names the first missing
        // one; the delete button is only sought once the label is found.
        int id = R.id.drawing_cell_label;
        TextView label = ViewBindings.findChildViewById(view, id);
        if (label != null) {
            id = R.id.drawing_cell_delete;
            ImageButton delete = ViewBindings.findChildViewById(view, id);
            if (delete != null) {
                // The cast expects the layout's root to be a LinearLayout; any other root type
                // throws ClassCastException here.
                return new DrawingItemBinding((LinearLayout) view, label, delete);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
