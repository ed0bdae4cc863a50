package com.bdb;

/**
 * Stand-in for the DRM SDK's content decryptor (com.bdb), which is not available. It decrypts
 * nothing; the viewer only releases it.
 */
public class UnDrmHelper {
    /** Releases the SDK's native references; the stand-in holds none. */
    public void cleanupGlobalRefs() {
    }
}
