package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * One reader note row (layout item_reader_note): the book title section and the annotation
 * section.
 */
public final class ReaderNoteItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final AnnotationItemBinding annotation;
    public final TitleBinding title;

    public ReaderNoteItemBinding(LinearLayout root, AnnotationItemBinding annotation, TitleBinding title) {
        this.root = root;
        this.annotation = annotation;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
