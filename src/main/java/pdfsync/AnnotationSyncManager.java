package pdfsync;

import com.radaee.pdf.Document;

/** Keeps the PDF viewer's annotation changes: with save on, the open document writes them into its file. */
public final class AnnotationSyncManager {
    public final void sync(String ebookId, Document document, boolean save) {
        if (save) {
            document.Save();
        }
    }
}
