package com.bdb;

/**
 * Stand-in for the DRM SDK's decrypting content stream (com.bdb), which is not available. It
 * decrypts nothing, so it holds no content: empty, end of stream on every read.
 */
public class UnDrmInputStream {
    private boolean positionMode;
    private int position;

    public int getLength() {
        return 0;
    }

    public int read(byte[] buffer) {
        return -1;
    }

    public void setPositionMode(boolean positionMode) {
        this.positionMode = positionMode;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
