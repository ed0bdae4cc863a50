/*
 * Click listener for the PDF viewer fragment's dialogs, with kind selecting the action. Kinds 0 to
 * 3 all stop tracking, clear the viewer model and finish the hosting viewer activity. Kind 4 wipes
 * the current drawing from the canvas and from the database. Any other kind syncs the document's
 * annotations for the book's ebook id. Every action works on the one fragment passed to the
 * constructor.
 */
package app.viewer.callbacks;

import android.content.DialogInterface;

import com.keph.crema.module.db.object.BookDrawing;
import com.radaee.pdf.Document;

import java.util.ArrayList;
import java.util.Objects;

import drawing.DrawingController;
import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;
import kr.co.belrolor.ebook.cpviewer.postit.DrawingView;
import pdfsync.AnnotationSyncManager;
import tracking.Tracker;

/**
 * Dialog click callbacks of the PDF viewer; {@code kind} selects which action runs.
 */
public final class FragmentDialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final CremaPDFMainFragment fragment;

    public FragmentDialogClickHandler(CremaPDFMainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // Tracking stops and the view model is cleared before the activity finishes; kinds
                // 1 to 3 repeat the same three steps.
                Tracker.stop();
                CremaPDFMainFragment fragment = this.fragment;
                fragment.getViewModel().clear();
                fragment.requireViewerActivity().finish();
                return;
            case 1:
                Tracker.stop();
                CremaPDFMainFragment pdfFragment = this.fragment;
                pdfFragment.getViewModel().clear();
                pdfFragment.requireViewerActivity().finish();
                return;
            case 2:
                Tracker.stop();
                CremaPDFMainFragment mainFragment = this.fragment;
                mainFragment.getViewModel().clear();
                mainFragment.requireViewerActivity().finish();
                return;
            case 3:
                Tracker.stop();
                CremaPDFMainFragment shareFragment = this.fragment;
                shareFragment.getViewModel().clear();
                shareFragment.requireViewerActivity().finish();
                return;
            case 4:
                DrawingController drawingController = this.fragment.drawingController;
                // If the controller is null, the click does nothing.
                if (drawingController != null) {
                    // Clears the canvas and deletes the stored drawing, if it has an id.
                    DrawingView drawingView = drawingController.viewBinding.drawingView;
                    // The strokes, the path in progress and the last point are all reset so no
                    // partial stroke remains, and invalidate then redraws the empty view.
                    drawingView.strokes.clear();
                    drawingView.currentPath = null;
                    drawingView.currentPoint = null;
                    drawingView.invalidate();
                    DrawingSession session = drawingController.session;
                    CremaPDFMainFragment owner = session.fragment;
                    ArrayList drawings = session.drawings;
                    // Only the first stored drawing is deleted, and only when its annotation id is
                    // non-empty. An empty list or an empty id skips the database.
                    if (!drawings.isEmpty()) {
                        String annotationId = ((BookDrawing) drawings.get(0)).annotationId;
                        if (annotationId.length() != 0) {
                            owner.requireViewerActivity().getDBHelper()
                                    .deleteBookDrawing(((BookDrawing) drawings.get(0)).annotationId);
                        }
                    }
                    // Drawings are refreshed on the session's fragment every time, even when
                    // nothing was deleted.
                    owner.refreshDrawings();
                }
                return;
            default:
                CremaPDFMainFragment fragment4 = this.fragment;
                AnnotationSyncManager syncManager = fragment4.getAnnotationSyncManager();
                String ebookId = fragment4.getViewModel().requireBookInfo().bookInfoRecord.ebookId;
                Document document = fragment4.document;
                // If the document is missing, this throws NullPointerException before any sync
                // starts. The third sync argument is fixed at true here, while PdfCallback's
                // default kind passes the Boolean it receives.
                Objects.requireNonNull(document);
                syncManager.sync(ebookId, document, true);
                return;
        }
    }
}
