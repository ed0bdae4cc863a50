package com.bdb;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Stand-in for the DRM SDK's content decryptor (com.bdb), which is not available. It decrypts
 * nothing: a book file opens as the plain stream it already is.
 */
public class UnDrmHelper {
    /** The book file's content, as the viewer reads it. */
    public UnDrmInputStream openStream(String path) throws IOException {
        return new UnDrmInputStream(new RandomAccessFile(path, "r"));
    }

    /** Releases the SDK's native references; the stand-in holds none. */
    public void cleanupGlobalRefs() {
    }
}
