/*
 * Dialog click handler that sets the PDF fragment's current page, moves the view there and reports
 * the selection with the captured offset. It then posts a DelayedPageAction to the fragment's main
 * handler, which runs 500 ms later.
 */
package app.viewer.callbacks;

import android.content.DialogInterface;

import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;
import binding.PdfViewBinding;

/**
 * Moves the PDF view to the captured page, reports the move and posts a follow-up action
 * 500 ms later.
 */
public final class PageJumpDialogListener implements DialogInterface.OnClickListener {
    public final CremaPDFMainFragment fragment;
    public final int targetPage;
    public final int offset;

    public PageJumpDialogListener(CremaPDFMainFragment fragment, int targetPage, int dirFlag) {
        this.fragment = fragment;
        this.targetPage = targetPage;
        this.offset = dirFlag;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CremaPDFMainFragment fragment = this.fragment;
        // page keeps the target value for the delayed action.
        int page = fragment.currentPage = targetPage;
        PdfViewBinding binding = fragment.binding;
        binding.pdfView.PDFGotoPage(fragment.currentPage);
        int currentPage = fragment.currentPage;
        int dir = offset;
        fragment.onPageSelected(currentPage, dir, false);
        // The delayed action gets the same page and offset, with kind 0.
        fragment.mainHandler.postDelayed(new DelayedPageAction(fragment, page, dir, 0), 500L);
    }
}
