/*
 * Observes values for the PDF fragment, with kind fixing what each emitted value is and how it is
 * handled. Kind 0 shows the reading-time dialog for a Long page value. Kind 1 handles a
 * document-open result code: it shows an error alert, asks for a password, or on 0 opens the
 * document and restores the page. Kind 2 only null-checks a path. Any other kind removes tapes by
 * id from the ink manager. Each cast assumes the observed data carries the type its kind expects.
 */
package app.viewer.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.radaee.pdf.Document;

import java.io.File;
import java.util.List;

import binding.PasswordPopupBinding;
import binding.PdfViewBinding;
import common.AppHolder;
import app.util.AppPreferences;
import common.DebugLog;
import kotlin.jvm.internal.Intrinsics;
import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;
import kr.co.belrolor.ebook.cpviewer.R;
import kr.co.belrolor.lib.ui.Alert;
import kr.co.belrolor.nlibrary.AladinElibApplication;
import reading.ReadingTimeDialog;

public final class ViewerObserver implements Observer<Object> {
    public final int kind;
    public final CremaPDFMainFragment fragment;

    public ViewerObserver(CremaPDFMainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                long newPage = (Long) o;
                // The same value is passed as both page arguments of ReadingTimeDialog.show, with
                // PdfCallback kind 0 as its callback.
                ReadingTimeDialog.show(fragment.getViewerActivity(), newPage, newPage, new PdfCallback(fragment, 0));
                return;
            }
            case 1: {
                int resultCode = (Integer) o;
                // The loading dialog is dismissed first, so every outcome, error or success,
                // clears it.
                fragment.dismissLoadingDialog();
                // Codes -10, -3 and -2 each build the string cannot_open_document followed by the
                // code in brackets, such as "(-3)". They differ only in the
                // FragmentDialogClickHandler kind (2, 1 or 0) given to the OK alert. The alert is
                // skipped when the fragment has no activity or the activity is finishing.
                if (resultCode == -10) {
                    int logLevel = DebugLog.level;
                    String fullMsg = fragment.getViewerActivity().getString(R.string.cannot_open_document) + "(" + resultCode + ")";
                    if (fragment.getMActivity() != null && !fragment.getViewerActivity().isFinishing()) {
                        Alert.OK(fragment.getContext(), fullMsg, new FragmentDialogClickHandler(fragment, 2));
                    }
                } else if (resultCode == -3) {
                    int logLevel = DebugLog.level;
                    String fullMsg = fragment.getViewerActivity().getString(R.string.cannot_open_document) + "(" + resultCode + ")";
                    if (fragment.getMActivity() != null && !fragment.getViewerActivity().isFinishing()) {
                        Alert.OK(fragment.getContext(), fullMsg, new FragmentDialogClickHandler(fragment, 1));
                    }
                } else if (resultCode == -2) {
                    int logLevel = DebugLog.level;
                    String fullMsg = fragment.getViewerActivity().getString(R.string.cannot_open_document) + "(" + resultCode + ")";
                    if (fragment.getMActivity() != null && !fragment.getViewerActivity().isFinishing()) {
                        Alert.OK(fragment.getContext(), fullMsg, new FragmentDialogClickHandler(fragment, 0));
                    }
                } else if (resultCode == -1) {
                    // the document needs a password
                    if (!fragment.getViewModel().getBookData().passwordState.isVerified()) {
                        int logLevel = DebugLog.level;
                        View pwView = LayoutInflater.from(fragment.getMActivity()).inflate(R.layout.pdf_popup_password, null, false);
                        int editId = R.id.alPdfPopupPassword_edit;
                        // The layout is bound by hand: a missing edit field throws
                        // NullPointerException naming the resource, and the root is cast to
                        // LinearLayout for the binding and the alert body.
                        EditText editText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(pwView, editId);
                        if (editText == null) {
                            String resourceName = pwView.getResources().getResourceName(editId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                        LinearLayout layout = (LinearLayout) pwView;
                        PasswordPopupBinding popupBinding = new PasswordPopupBinding(layout, editText);
                        // DialogClickHandler kind 0 is given the binding and the fragment.
                        Alert.OKCancel(fragment.getMActivity(), -1, R.string.al_viewer_password_pdf, layout, new DialogClickHandler(0, popupBinding, fragment));
                    }
                } else if (resultCode != 0) {
                    // Any other nonzero code gets the same message and handler kind 3, shown
                    // unless the activity is finishing.
                    int logLevel = DebugLog.level;
                    String fullMsg = fragment.getViewerActivity().getString(R.string.cannot_open_document) + "(" + resultCode + ")";
                    if (!fragment.getViewerActivity().isFinishing()) {
                        Alert.OK(fragment.getContext(), fullMsg, new FragmentDialogClickHandler(fragment, 3));
                    }
                } else {
                    // On success, a page of -1 means none is set yet, so the sync record's
                    // chapterNo is used, clamped at 0. For example, chapterNo -5 gives page 0 and
                    // chapterNo 12 gives page 12.
                    if (fragment.currentPage == -1) {
                        int lastReadPage = fragment.getViewModel().requireBookInfo().bookSyncRecord.chapterNo;
                        fragment.currentPage = lastReadPage < 0 ? 0 : lastReadPage;
                    }
                    PdfViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // The document is opened in the view with the layout listener before any page
                    // jump.
                    binding.pdfView.PDFOpen(fragment.document, fragment.layoutListener);
                    Document document = fragment.document;
                    Intrinsics.checkNotNull(document);
                    document.GetPageCount();
                    int logLevel = DebugLog.level;
                    if (fragment.currentPage == -1) {
                        fragment.currentPage = 0;
                    }
                    PdfViewBinding pageBinding = fragment.binding;
                    Intrinsics.checkNotNull(pageBinding);
                    // The page is set once before applyConfig, then again after it inside the try,
                    // with negatives clamped to 0.
                    pageBinding.pdfView.PDFGotoPage(fragment.currentPage);
                    fragment.applyConfig(CremaPDFMainFragment.loadConfig(fragment.getViewerActivity()));
                    try {
                        if (fragment.currentPage < 0) {
                            fragment.currentPage = 0;
                        }
                        PdfViewBinding restoreBinding = fragment.binding;
                        Intrinsics.checkNotNull(restoreBinding);
                        restoreBinding.pdfView.PDFGotoPage(fragment.currentPage);
                        // pendingPage -1 and documentLoaded true are set only if the second jump
                        // and setDocument succeed. An exception there is swallowed and leaves
                        // documentLoaded unchanged.
                        fragment.pendingPage = -1;
                        fragment.annotationManager.setDocument(fragment.document);
                        fragment.documentLoaded = true;
                    } catch (Exception e) {
                        // ignored
                    }
                    AladinElibApplication application = AppHolder.application;
                    // When the auto-reading flag is set, DeferredAction kind 0 clears it 200 ms
                    // later on the main handler.
                    if (AppPreferences.getBoolean("AL_AUTO_READING_BOOK")) {
                        fragment.mainHandler.postDelayed(new DeferredAction(0), 200L);
                    }
                    fragment.getViewModel().getBookData();
                    int pathLogLevel = DebugLog.level;
                    File parentDirectory = new File(fragment.getViewModel().requireBookInfo().bookInfoRecord.savePath).getParentFile();
                    if (parentDirectory != null) {
                        parentDirectory.getAbsolutePath();
                    }
                    // Last, PdfTaskRunnable kind 1 runs on a new thread, off the thread that
                    // delivered this value.
                    new Thread(new PdfTaskRunnable(fragment, 1)).start();
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter((String) o, "path");
                return;
            }
            default: {
                // Each tape id in the list is removed from the page view's ink manager. The
                // binding is checked per id, and checkNotNull throws NullPointerException if it is
                // null.
                List ids = (List) o;
                Intrinsics.checkNotNullParameter(ids, "ids");
                for (String id : (List<String>) ids) {
                    PdfViewBinding pdfViewBinding = this.fragment.binding;
                    Intrinsics.checkNotNull(pdfViewBinding);
                    pdfViewBinding.pdfView.inkManager.removeTape(id);
                }
                return;
            }
        }
    }
}
