package net;

import callbacks.DownloadProgressListener;

/** A file download: the item it belongs to and who hears its progress. */
public final class DownloadRequest {
    /** The book item being downloaded. */
    public Object target;
    public DownloadProgressListener listener;
}
