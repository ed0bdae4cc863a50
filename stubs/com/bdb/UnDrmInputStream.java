package com.bdb;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * Stand-in for the DRM SDK's decrypting content stream (com.bdb), which is not available. It
 * decrypts nothing: it reads the book file as it is, from the start or, in position mode, from
 * the position set.
 */
public class UnDrmInputStream extends InputStream {
    private final RandomAccessFile file;
    private boolean positionMode;

    public UnDrmInputStream(RandomAccessFile file) {
        this.file = file;
    }

    public int getLength() throws IOException {
        return (int) file.length();
    }

    @Override
    public int read() throws IOException {
        return file.read();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return file.read(buffer, offset, length);
    }

    public void setPositionMode(boolean positionMode) {
        this.positionMode = positionMode;
    }

    public void setPosition(int position) {
        try {
            file.seek(position);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getPosition() {
        try {
            return (int) file.getFilePointer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() throws IOException {
        file.close();
    }
}
