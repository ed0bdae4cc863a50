package app.cache.keys;

import D2.b_2;

import H2.n_2;

import java.io.File;

/**
 * Keys a File by path alone, or by path and modification time, e.g. "/a.png:42".
 */
public final class FileCacheKeyer implements b_2 {
    public final boolean includeModified;

    public FileCacheKeyer(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override
    public final String a(Object data, n_2 options) {
        File file = (File) data;
        // Adding the modification time gives a changed file a new key.
        if (this.includeModified) {
            return file.getPath() + ":" + file.lastModified();
        }
        return file.getPath();
    }
}
