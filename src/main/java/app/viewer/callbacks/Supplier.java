package app.viewer.callbacks;

import com.radaee.reader.AlPdfLayoutView;

import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;

/**
 * Runs on the PDF viewer's main thread. Kind 11: the reading timer ran out, so it stops and its
 * text is cleared. Kinds 12 and 13: nothing to read in the read-aloud text, the next sentence is read.
 * Kinds 14 to 16 are the steps of reading aloud from the selected text (SpeechOrPageJumpTask in
 * page-jump mode): 14 with the AI voice connected, its player starts over and reading starts at the
 * selection; with the device's engine, 15 stops what it reads and 16 starts at the selection.
 */
public final class Supplier implements Runnable {
    public final CremaPDFMainFragment fragment;
    public final int kind;

    public Supplier(CremaPDFMainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        CremaPDFMainFragment fragment = this.fragment;
        switch (kind) {
            case 12:
            case 13:
                // The text handed to the read-aloud task had nothing to read: go on with the next
                // sentence.
                fragment.pageJumpMode = false;
                fragment.speakNext();
                return;
            case 14:
                new DelayedViewerTask(fragment, false, 1).run();
                readFromSelection(fragment);
                return;
            case 15:
                fragment.prepareSpeech();
                return;
            case 16:
                readFromSelection(fragment);
                return;
            default:
                break;
        }
        fragment.timerRunning = false;
        fragment.timerPaused = false;
        if (fragment.binding != null) {
            fragment.binding.menuOverlay.timerText.setText("");
        }
    }

    /** Reads the selection's page aloud from the sentence at the selection's start, with the read-aloud bar. */
    private static void readFromSelection(CremaPDFMainFragment fragment) {
        fragment.pageJumpMode = false;
        if (fragment.binding == null) {
            return;
        }
        AlPdfLayoutView view = fragment.binding.pdfView;
        AlPdfLayoutView.SelectionRange range = view.getSelectionRange();
        if (!range.end.isValid()) {
            return;
        }
        int page = Integer.parseInt(range.begin.page);
        int offset = range.begin.index;
        view.clearCurPopup();
        view.PDFGotoPage(page);
        fragment.ttsMode = 1;
        new ViewerTask(fragment, page, offset, 0).run();
        fragment.refreshTtsViews();
    }
}
