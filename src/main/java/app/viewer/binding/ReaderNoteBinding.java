/*
 * Builds the notes screen in code instead of inflating a layout, then hands the views back as
 * fields. create stacks a header row, an edit panel and a list vertically in one root. It leaves
 * the header text and the list's adapter empty, so the caller must set both.
 */
package app.viewer.binding;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.belrolor.ebook.cpviewer.R;

/**
 * Views of the reader notes screen: a header (title, close and edit buttons), the edit panel
 * with "delete all", shown in edit mode, and the list of notes.
 */
public final class ReaderNoteBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView headerText;
    public final Button closeButton;
    public final Button editButton;
    public final LinearLayout editPanel;
    public final Button deleteAllButton;
    public final RecyclerView list;

    public ReaderNoteBinding(LinearLayout rootView, TextView headerText, Button closeButton, Button editButton, LinearLayout editPanel,
            Button deleteAllButton, RecyclerView list) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.closeButton = closeButton;
        this.editButton = editButton;
        this.editPanel = editPanel;
        this.deleteAllButton = deleteAllButton;
        this.list = list;
    }

    /**
     * Every view is made with this context, so it must be able to resolve the app's string
     * resources used for the button labels.
     */
    public static ReaderNoteBinding create(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        Button closeButton = new Button(context);
        closeButton.setText(R.string.close);
        TextView headerText = new TextView(context);
        Button editButton = new Button(context);
        editButton.setText(R.string.al_readernote_edit_text);
        header.addView(closeButton);
        // Zero width with weight 1 lets the title take the width the close and edit buttons leave,
        // which keeps the two buttons at the ends of the row.
        header.addView(headerText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(editButton);
        LinearLayout editPanel = new LinearLayout(context);
        // Starts gone, so the panel takes no space until something makes it visible.
        editPanel.setVisibility(View.GONE);
        Button deleteAllButton = new Button(context);
        deleteAllButton.setText(R.string.al_readernote_entire_delete_text);
        editPanel.addView(deleteAllButton);
        RecyclerView list = new RecyclerView(context);
        // A RecyclerView with no layout manager lays out no items, so the list gets a vertical
        // linear one here.
        list.setLayoutManager(new LinearLayoutManager(context));
        root.addView(header);
        root.addView(editPanel);
        // Zero height with weight 1 gives the list all the height left below the header and the
        // edit panel. Long lists then scroll inside that space instead of pushing the header off
        // screen.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return new ReaderNoteBinding(root, headerText, closeButton, editButton, editPanel, deleteAllButton, list);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
