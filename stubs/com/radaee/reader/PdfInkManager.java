package com.radaee.reader;

/**
 * Stand-in for the PDF module's ink manager (built on the unavailable Radaee SDK); the stand-in
 * draws no ink or tape, so there is nothing to remove.
 */
public class PdfInkManager {
    /** Removes the tape with the given id from the pages. */
    public void removeTape(String id) {
    }
}
