/*
 * Shows the book's notes in a dialog list. onAttach keeps the context, and onViewCreated wires the
 * three buttons and builds a ReaderNoteAdapter from the NoteViewModel's current annotations and
 * the book, outline and listener given to the constructor. exitEditMode and refreshList hide the
 * edit panel and redraw the rows without delete marks.
 */
package kr.co.belrolor.ebook.cpviewer.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;

import com.keph.crema.module.db.object.BookAnnotation;

import java.util.ArrayList;

import app.entity.BookInfo;
import app.reader.adapter.ReaderNoteAdapter;
import app.reader.ui.ReaderNoteClickListener;
import app.reader.ui.ReaderNoteView;
import app.reader.ui.ViewModelLambda;
import app.viewer.binding.ReaderNoteBinding;
import app.viewer.callbacks.OutlineCollector;
import kotlin.jvm.internal.Reflection;
import kr.co.belrolor.ebook.ui.module.XBaseDialogFragment;
import notes.NoteViewModel;

/**
 * The viewer's reader notes: the book's notes (NoteViewModel, shared with the viewer) in a list.
 * Edit mode offers deleting them all; listener is the screen the notes belong to.
 */
public final class ReaderNoteFragment extends XBaseDialogFragment<ReaderNoteBinding> {
    /**
     * Resolved on its first getValue in onViewCreated; the three ViewModelLambda instances are
     * passed as the store, factory and extras producers, in that order.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NoteViewModel.class),
            new ViewModelLambda(this, 0), new ViewModelLambda(this, 2), new ViewModelLambda(this, 1));
    public ReaderNoteView listener;
    public BookInfo bookInfo;
    public OutlineCollector outline;
    public ReaderNoteAdapter mAdapter;
    public boolean isEditMode;
    public Context mContext;

    /**
     * Leaves listener, bookInfo and outline null, and onViewCreated then passes those nulls to the
     * adapter.
     */
    public ReaderNoteFragment() {
    }

    public ReaderNoteFragment(ReaderNoteView listener, BookInfo bookInfo, OutlineCollector outline) {
        this.listener = listener;
        this.bookInfo = bookInfo;
        this.outline = outline;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onViewCreated, which runs after onAttach and hands it to the adapter.
        mContext = context;
    }

    @Override
    public ReaderNoteBinding getFragmentBinding(LayoutInflater inflater, ViewGroup container) {
        return ReaderNoteBinding.create(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ReaderNoteBinding binding = getBinding();
        binding.closeButton.setOnClickListener(new ReaderNoteClickListener(this, 0));
        binding.editButton.setOnClickListener(new ReaderNoteClickListener(this, 1));
        binding.deleteAllButton.setOnClickListener(new ReaderNoteClickListener(this, 1));
        // The list is read once here and is not observed.
        ArrayList<BookAnnotation> annotations = ((NoteViewModel) viewModel.getValue()).annotations.getValue();
        mAdapter = new ReaderNoteAdapter(mContext, bookInfo, outline, annotations, listener);
        binding.list.setAdapter(mAdapter);
    }

    /** Leaves edit mode: the edit panel goes away and the rows show no delete marks. */
    public final void exitEditMode() {
        isEditMode = false;
        getBinding().editPanel.setVisibility(View.GONE);
        getBinding().headerText.setText("");
        // The adapter's flag has to drop before notifyDataSetChanged so that the rebound rows draw
        // without delete marks.
        mAdapter.editMode = false;
        mAdapter.notifyDataSetChanged();
    }

    /** Shows the notes again after they changed, out of edit mode. */
    public final void refreshList() {
        // exitEditMode touches the binding and the adapter, so it runs only when isSafe returns
        // true; otherwise the call does nothing.
        if (isSafe()) {
            exitEditMode();
        }
    }
}
