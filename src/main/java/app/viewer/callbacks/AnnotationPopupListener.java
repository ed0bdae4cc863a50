/*
 * Turns a click on one button of the PDF annotation popup into an edit of the PDF view, chosen by
 * a fixed action code. The actions add a highlight, recolor or delete the current one, remove an
 * annotation, open a memo or note input, or place a note. Each branch reaches the view through the
 * fragment's binding, which must be non-null when the click arrives, and each branch also clears
 * the popup state held in ViewerState. Deleting a highlight also drops its BookAnnotation from the
 * fragment's per-chapter map and, when a row exists, from the database.
 */
package app.viewer.callbacks;

import android.view.View;

import com.keph.crema.module.db.DBHelper;
import com.keph.crema.module.db.object.BookAnnotation;
import com.radaee.reader.AlPdfLayoutView;
import com.radaee.reader.PDFLayoutView;
import com.radaee.reader.PdfHighlightManager;

import java.util.ArrayList;
import java.util.regex.Pattern;

import binding.PdfViewBinding;
import app.viewer.highlight.HighlightColor;
import kotlin.jvm.internal.Intrinsics;
import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;
import kr.co.belrolor.ebook.cpviewer.R;
import kr.co.belrolor.ebook.cpviewer.ViewerState;

/** Handles the buttons of the PDF annotation popup; the action selects the button. */
public final class AnnotationPopupListener implements View.OnClickListener {

    /**
     * Fixed per instance; values 0 to 9 pick a branch, and any other value, 10 included, falls to
     * the default recolor branch.
     */
    public final int action;
    public final CremaPDFMainFragment fragment;
    /**
     * Popup state cleared by every branch; action 8 also reads the note position from it.
     */
    public final ViewerState popup;

    public AnnotationPopupListener(CremaPDFMainFragment fragment, ViewerState popup, int action) {
        this.action = action;
        this.fragment = fragment;
        this.popup = popup;
    }

    /**
     * Shortcut for the remove-annotation button: action 4 clears the popup before removing the
     * annotation.
     */
    public AnnotationPopupListener(ViewerState popup, CremaPDFMainFragment fragment) {
        this.action = 4;
        this.popup = popup;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
            PdfViewBinding binding = fragment.binding;
            // Throws instead of continuing when the fragment holds no binding, so a click that
            // arrives without a view binding fails here.
            Intrinsics.checkNotNull(binding);
            binding.pdfView.createHighLightCur(HighlightColor.current());
            popup.popupClear();
            return;
            }
            case 1: {
            CremaPDFMainFragment owner = fragment;
            PdfViewBinding binding = owner.binding;
            Intrinsics.checkNotNull(binding);
            // Actions 1, 2, 3, 9 and the default differ only in the color resource passed to
            // changeColorHighlight; action 0 instead creates a new highlight in the current
            // highlight color.
            binding.pdfView.changeColorHighlight(owner.getResources().getColor(R.color.annotation_color_3_b));
            popup.popupClear();
            return;
            }
            case 2: {
            CremaPDFMainFragment owner = fragment;
            PdfViewBinding binding = owner.binding;
            Intrinsics.checkNotNull(binding);
            binding.pdfView.changeColorHighlight(owner.getResources().getColor(R.color.annotation_color_4_p));
            popup.popupClear();
            return;
            }
            case 3: {
            CremaPDFMainFragment owner = fragment;
            PdfViewBinding binding = owner.binding;
            Intrinsics.checkNotNull(binding);
            binding.pdfView.changeColorHighlight(owner.getResources().getColor(R.color.annotation_color_5_v));
            popup.popupClear();
            return;
            }
            case 4: {
            // Unlike the other branches, the popup is cleared before the view acts.
            popup.popupClear();
            PdfViewBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.pdfView.PDFRemoveAnnot();
            return;
            }
            case 5: {
            CremaPDFMainFragment owner = fragment;
            PdfViewBinding binding = owner.binding;
            Intrinsics.checkNotNull(binding);
            PdfHighlightManager highlightManager = binding.pdfView.highlightManager;
            if (highlightManager != null) {
                PdfHighlightManager.HighlightInfo highlightInfo = highlightManager.currentHighlight;
                if (highlightInfo != null) {
                    String text = highlightInfo.highlightString;
                    // Each "\r\n" pair is removed from the highlighted text, so "a\r\nb" reaches
                    // the memo as "ab"; a lone "\n" or "\r" is kept, and a null text is passed as
                    // null along with the stored memo.
                    owner.showMemo(text != null ? Pattern.compile("\r\n").matcher(text).replaceAll("") : null, highlightInfo.memo);
                    PdfViewBinding currentBinding = owner.binding;
                    Intrinsics.checkNotNull(currentBinding);
                    // The view's popup is cleared only when a current highlight existed; the
                    // listener's popup state is cleared in any case below.
                    currentBinding.pdfView.clearCurPopup();
                }
            }

            popup.popupClear();
            return;
            }
            case 6: {
            CremaPDFMainFragment owner = fragment;
            PdfViewBinding binding = owner.binding;
            Intrinsics.checkNotNull(binding);
            AlPdfLayoutView layoutView = binding.pdfView;
            PdfHighlightManager highlightManager = layoutView.highlightManager;
            PdfHighlightManager.HighlightInfo highlight = highlightManager != null ? highlightManager.currentHighlight : null;
            // The map is keyed by chapter number plus one, while BookAnnotation.chapterNo holds
            // the plain number: a highlight with chapterNum 2 is looked up under "3" and matched
            // against chapterNo "2".
            ArrayList annotations = highlight != null ? (ArrayList) owner.annotationMap.get(String.valueOf(highlight.chapterNum + 1)) : null;
            if (annotations != null) {
                int size = annotations.size();
                String annotationId = null;
                for (int i = 0; i < size; i++) {
                    Object item = annotations.get(i);
                    BookAnnotation bookAnnotation = (BookAnnotation) item;
                    // Start and end indexes are compared as decimal strings, so stored paths must
                    // hold exactly those numbers to match.
                    if (highlight != null && Intrinsics.areEqual(bookAnnotation.endPath, String.valueOf(highlight.endIndex)) && Intrinsics.areEqual(bookAnnotation.startPath, String.valueOf(highlight.startIndex)) && Intrinsics.areEqual(bookAnnotation.chapterNo, String.valueOf(highlight.chapterNum))) {
                        // Only the first match leaves the in-memory list; the loop stops right
                        // after, so the removal does not shift indexes still to be read.
                        annotations.remove(i);
                        annotationId = bookAnnotation.annotationId;
                        break;
                    }
                }

                if (annotationId != null) {
                    DBHelper dbHelper = owner.requireViewerActivity().getDBHelper();
                    // Without a stored row there is nothing to delete from the database.
                    if (dbHelper.selectBookAnnotation(annotationId) != null) {
                        // The row is deleted under the open book's ebookId; requireBookInfo throws
                        // if book info was never loaded.
                        dbHelper.deleteBookAnnotation(owner.getViewModel().requireBookInfo().bookInfoRecord.ebookId, annotationId);
                    }
                }

            }

            // The highlight is deleted from the view even when no stored annotation matched.
            layoutView.deleteHighlight();
            popup.popupClear();
            return;
            }
            case 7: {
            CremaPDFMainFragment owner = fragment;
            PdfViewBinding binding = owner.binding;
            Intrinsics.checkNotNull(binding);
            PdfHighlightManager highlightManager = binding.pdfView.highlightManager;
            if (highlightManager != null && highlightManager.currentHighlight != null) {
                PdfViewBinding currentBinding = owner.binding;
                Intrinsics.checkNotNull(currentBinding);
                currentBinding.pdfView.clearCurPopup();
            }

            // The note input opens whether or not a highlight is selected; only a selected
            // highlight's popup is cleared first.
            owner.openNoteInput();
            popup.popupClear();
            return;
            }
            case 8: {
            PdfViewBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            PDFLayoutView layoutView = binding.pdfView;
            ViewerState viewerState = popup;
            // The note is prepared at the noteX and noteY last stored in the popup state.
            layoutView.prepareSetNote(viewerState.noteX, viewerState.noteY);
            popup.popupClear();
            return;
            }
            case 9: {
            CremaPDFMainFragment owner = fragment;
            PdfViewBinding binding = owner.binding;
            Intrinsics.checkNotNull(binding);
            binding.pdfView.changeColorHighlight(owner.getResources().getColor(R.color.annotation_color_1_y));
            popup.popupClear();
            return;
            }
            default: {
            CremaPDFMainFragment owner = fragment;
            PdfViewBinding binding = owner.binding;
            Intrinsics.checkNotNull(binding);
            binding.pdfView.changeColorHighlight(owner.getResources().getColor(R.color.annotation_color_2_g));
            popup.popupClear();
            }
        }
    }
}
