/*
 * Holds the views of one reader note row's annotation section, passed in ready-made by the caller.
 * The binding is rooted at item_info rather than at the whole row. Its fields cover the note's
 * texts and type icon, the delete, share and edit controls, and the layouts grouping them.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Annotation section (@id/item_info) of a reader note row (layout item_reader_note).
 */
public final class AnnotationItemBinding implements ViewBinding {
    public final LinearLayout itemInfo;
    /** btn_annotation_del */
    public final AppCompatImageButton deleteButton;
    /** btn_annotation_left_del */
    public final AppCompatImageView leftDelete;
    /** btn_annotation_right_del */
    public final ConstraintLayout rightDelete;
    /** btn_annotation_share */
    public final AppCompatImageButton shareButton;
    /**
     * Icon shown beside the annotation's text.
     */
    public final ImageView typeIcon;
    /**
     * Texts of the annotation: its quoted content, date, memo, page and chapter title.
     */
    public final TextView contentText;
    public final TextView dateText;
    public final TextView memoText;
    public final TextView pageText;
    public final TextView chapterText;
    /** view_annotation_edit */
    public final LinearLayout editLayout;
    /** view_annotation_memo */
    public final LinearLayout memoLayout;
    /** view_annotation_share */
    public final LinearLayout shareLayout;
    /** view_item_annotation */
    public final LinearLayout itemContent;
    /** view_readernote_item_splitor, the chapter line */
    public final LinearLayout chapterLayout;

    /**
     * Delete appears as three views of different types: the image button, the left image and the
     * right ConstraintLayout.
     */
    public AnnotationItemBinding(LinearLayout itemInfo, AppCompatImageButton deleteButton, AppCompatImageView leftDelete,
            ConstraintLayout rightDelete, AppCompatImageButton shareButton, ImageView typeIcon, TextView contentText,
            TextView dateText, TextView memoText, TextView pageText, TextView chapterText, LinearLayout editLayout,
            LinearLayout memoLayout, LinearLayout shareLayout, LinearLayout itemContent, LinearLayout chapterLayout) {
        // Only stores the references; there is no lookup or null check, so any view passed as null
        // stays null in the binding.
        this.itemInfo = itemInfo;
        this.deleteButton = deleteButton;
        this.leftDelete = leftDelete;
        this.rightDelete = rightDelete;
        this.shareButton = shareButton;
        this.typeIcon = typeIcon;
        this.contentText = contentText;
        this.dateText = dateText;
        this.memoText = memoText;
        this.pageText = pageText;
        this.chapterText = chapterText;
        this.editLayout = editLayout;
        this.memoLayout = memoLayout;
        this.shareLayout = shareLayout;
        this.itemContent = itemContent;
        this.chapterLayout = chapterLayout;
    }

    /**
     * Returns itemInfo, the section's own layout, so attaching or measuring the root covers only
     * the annotation section.
     */
    @Override
    public View getRoot() {
        return itemInfo;
    }
}
