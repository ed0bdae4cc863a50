/*
 * Builds a Coil cache key for a File from its path, adding its last-modified time when
 * includeModified is set.
 */
package app.cache.keys;

import coil.key.Keyer;

import coil.request.Options;

import java.io.File;

public final class FileCacheKeyer implements Keyer {
    public final boolean includeModified;

    public FileCacheKeyer(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override
    public final String key(Object data, Options options) {
        File file = (File) data;
        // Adding the modification time gives a changed file a new key.
        if (this.includeModified) {
            // For /a/b.png last modified at 1000 ms the key is /a/b.png:1000; a missing file
            // reports 0.
            return file.getPath() + ":" + file.lastModified();
        }
        return file.getPath();
    }
}
