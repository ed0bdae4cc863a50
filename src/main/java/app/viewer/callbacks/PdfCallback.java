/*
 * Function callbacks bound to the PDF viewer fragment, with kind deciding how the argument is
 * used. Kind 0 ignores its string and reloads the book by its uid, and kind 1 posts a fragment
 * task to the content view. Any other kind syncs annotations using the Boolean it is given. invoke
 * returns Unit for every kind.
 */
package app.viewer.callbacks;

import com.radaee.pdf.Document;

import java.util.Objects;

import config.AppConfig;
import kotlin.jvm.functions.Function1;
import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;
import pdfsync.AnnotationSyncManager;
import kotlin.Unit;
import binding.PdfViewBinding;

/**
 * Value callbacks of the PDF viewer; {@code kind} selects which action runs.
 */
public final class PdfCallback implements Function1 {
    @Override
    public final Object invoke(Object state) {
        switch (kind) {
            case 0:
                String str = (String) state;
                // Reloads the current book by its uid through the viewer activity.
                int i2 = AppConfig.drmSeq;
                fragment.requireViewerActivity().reloadBook(
                        fragment.getViewModel().requireBookInfo().bookInfoRecord.uid);
                return Unit.INSTANCE;

            case 1:
                Unit result = (Unit) state;
                PdfViewBinding viewBinding = fragment.binding;
                Objects.requireNonNull(viewBinding);
                // Posting defers FragmentRunnable kind 3 until the content view's message queue
                // reaches it. The binding must still exist at this point, or requireNonNull
                // throws.
                viewBinding.contentView.post(new FragmentRunnable(fragment, 3));
                return Unit.INSTANCE;

            default:
                Boolean saveEnabled = (Boolean) state;
                AnnotationSyncManager syncManager = fragment.getAnnotationSyncManager();
                String ebookId = fragment.getViewModel().requireBookInfo().bookInfoRecord.ebookId;
                Document document = fragment.document;
                Objects.requireNonNull(document);
                // The document is checked first, and then a null Boolean throws here instead of
                // failing while unboxing. An emitted false reaches sync as false.
                Objects.requireNonNull(saveEnabled);
                boolean booleanValue = saveEnabled;
                syncManager.sync(ebookId, document, booleanValue);
                return Unit.INSTANCE;
        }
    }

    public final int kind;
    public final CremaPDFMainFragment fragment;
    public PdfCallback(CremaPDFMainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
