package com.radaee.reader;

import com.radaee.pdf.Document;

/**
 * Stand-in for the PDF module's annotation manager (built on the unavailable Radaee SDK): it only
 * keeps the open document, whose annotations it would list.
 */
public class PdfAnnotationManager {
    public Document document;

    public void setDocument(Document document) {
        this.document = document;
    }
}
