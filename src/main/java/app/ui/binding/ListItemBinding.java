/*
 * Binds a list row's views from its inflated layout: thirteen child IDs must each be present, but
 * only eight of the found views are kept, with the root, in the binding. Lookups run in a fixed
 * order and stop at the first missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import kr.co.belrolor.library.common.R;

/**
 * View-binding for a list row; every field is final and non-null once bind returns.
 */
public final class ListItemBinding implements androidx.viewbinding.ViewBinding {
    public final TextView author;
    public final Button bottomRightButton;
    public final Button bottomRightButton2;
    public final ImageView coverImage;
    public final TextView fileType;
    public final TextView limited;
    public final TextView publisher;
    /**
     * Root of the row; bind casts the passed view to RelativeLayout only after every child check
     * passes.
     */
    public final RelativeLayout rootView;
    public final TextView title;

    /**
     * Arguments are root, author, the two bottom-right buttons, file type, cover, limited,
     * publisher and title, an order that differs from the field declarations, so callers must
     * follow the parameter order.
     */
    public ListItemBinding(RelativeLayout relativeLayout, TextView textView, Button button, Button button2, TextView textView2, ImageView imageView, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = relativeLayout;
        this.author = textView;
        this.bottomRightButton = button;
        this.bottomRightButton2 = button2;
        this.fileType = textView2;
        this.coverImage = imageView;
        this.limited = textView3;
        this.publisher = textView4;
        this.title = textView5;
    }

    /**
     * Each step reassigns id before its lookup, so when a view is absent the thrown message names
     * that ID; a row lacking listItem_progress passes the first eight checks and reports
     * listItem_progress.
     */
    public static ListItemBinding bind(View view) {
        int id = R.id.listItem_author;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.listItem_button;
            // The plain listItem_button must exist but is not stored; only the two bottom-right
            // buttons are kept.
            if (((Button) ViewBindings.findChildViewById(view, id)) != null) {
                id = R.id.listItem_button_bottomRight;
                Button button = (Button) ViewBindings.findChildViewById(view, id);
                if (button != null) {
                    id = R.id.listItem_button_bottomRight2;
                    Button button2 = (Button) ViewBindings.findChildViewById(view, id);
                    if (button2 != null) {
                        id = R.id.listItem_file_type;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.listItem_image_bookCover;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView != null) {
                                id = R.id.listItem_layout_cover;
                                // The listItem_layout_cover card must exist but is not kept; only
                                // the cover image is stored.
                                if (((CardView) ViewBindings.findChildViewById(view, id)) != null) {
                                    id = R.id.listItem_limited;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView3 != null) {
                                        id = R.id.listItem_progress;
                                        // The progress bar, its layout and its text view (this and
                                        // the next two checks) are required, but none of them is
                                        // stored.
                                        if (((ProgressBar) ViewBindings.findChildViewById(view, id)) != null) {
                                            id = R.id.listItem_progress_layout;
                                            if (((RelativeLayout) ViewBindings.findChildViewById(view, id)) != null) {
                                                id = R.id.listItem_progresstxt;
                                                if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                                                    id = R.id.listItem_publisher;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView4 != null) {
                                                        id = R.id.listItem_title;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView5 != null) {
                                                            // Reached only when all thirteen lookups succeed.
                                                            return new ListItemBinding((RelativeLayout) view, textView, button, button2, textView2, imageView, textView3, textView4, textView5);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any missing view ends here, as a NullPointerException carrying that view's resource name
        // rather than a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
