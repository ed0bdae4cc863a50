/*
 * Holds the views of a reader note row's title section, passed in already found; getRoot returns
 * the section's ConstraintLayout.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Book title section (@id/item_title) of a reader note row: cover, author and title.
 */
public final class TitleBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView cover;
    public final TextView author;
    public final TextView title;

    /**
     * Keeps the arguments unchecked, so a null view surfaces only when its field is used.
     */
    public TitleBinding(ConstraintLayout root, AppCompatImageView cover, TextView author, TextView title) {
        this.root = root;
        this.cover = cover;
        this.author = author;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
