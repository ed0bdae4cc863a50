package com.bdb;

/**
 * Stand-in for the DRM SDK's AES helper (com.bdb), which is not available. Only its byte
 * formatting for hex strings is used; it decrypts nothing. The SDK's exact format is not known:
 * both calls give the byte as two lowercase hex digits.
 */
public final class BdbAesHelper {
    private BdbAesHelper() {
    }

    public static String formatByte(byte b) {
        return String.format("%02x", b);
    }

    public static String convertByte(byte b) {
        return String.format("%02x", b);
    }
}
