package app.viewer.callbacks;

import com.radaee.pdf.Document;

import java.util.Objects;

import config.AppConfig;
import functions.ValueHandler;
import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;
import pdfsync.AnnotationSyncManager;
import results.UnitResult;
import viewerbinding.PdfViewBinding;

/**
 * Value callbacks of the PDF viewer; {@code kind} selects which action runs.
 */
public final class PdfCallback implements ValueHandler {
    @Override
    public final Object handle(Object state) {
        switch (kind) {
            case 0:
                String str = (String) state;
                // Reloads the current book by its bookId through the viewer activity.
                int i2 = AppConfig.drmSeq;
                fragment.requireViewerActivity().reloadBook(
                        fragment.getViewModel().getBookInfoNonNull().bookInfoRecord.bookId);
                return UnitResult.INSTANCE;

            case 1:
                UnitResult result = (UnitResult) state;
                PdfViewBinding viewBinding = fragment.binding;
                // Throws if the view binding is gone. The follow-up work is posted to the content
                // view, so it runs later on the UI thread.
                Objects.requireNonNull(viewBinding);
                viewBinding.contentView.post(new PdfFragmentTask(fragment, 3));
                return UnitResult.INSTANCE;

            default:
                Boolean saveEnabled = (Boolean) state;
                AnnotationSyncManager syncManager = fragment.getAnnotationSyncManager();
                String ebookId = fragment.getViewModel().getBookInfoNonNull().bookInfoRecord.ebookId;
                Document document = fragment.document;
                Objects.requireNonNull(document);
                // A null flag throws before the sync starts. Otherwise the flag decides the
                // boolean passed to the sync.
                Objects.requireNonNull(saveEnabled);
                boolean booleanValue = saveEnabled;
                AnnotationSyncManager.syncDefault(syncManager, ebookId, document, booleanValue, 8);
                return UnitResult.INSTANCE;
        }
    }

    public final int kind;
    public final CremaPDFMainFragment fragment;
    public PdfCallback(CremaPDFMainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
