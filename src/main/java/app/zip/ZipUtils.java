/*
 * Extracts a zip stream into a directory and refuses any entry whose canonical path falls outside
 * it.
 */
package app.zip;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Unpacking of zip streams. */
public final class ZipUtils {
    private ZipUtils() {
    }

    /** Writes every entry of the stream under dir (existing files are overwritten). */
    public static void unzip(ZipInputStream in, File dir) throws IOException {
        byte[] buffer = new byte[8192];
        String root = dir.getCanonicalPath();
        // The trailing separator keeps a sibling such as /data/out2 from passing the prefix test
        // for /data/out.
        String prefix = root.endsWith(File.separator) ? root : root + File.separator;
        ZipEntry entry;
        while ((entry = in.getNextEntry()) != null) {
            File file = new File(dir, entry.getName());
            String path = file.getCanonicalPath();
            // An entry like ../x resolves above root and throws; entries already written stay on
            // disk.
            if (!path.equals(root) && !path.startsWith(prefix)) {
                throw new IOException("Entry outside target directory: " + entry.getName());
            }
            if (entry.isDirectory()) {
                file.mkdirs();
                continue;
            }
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                int n;
                // read returns -1 at the end of the current entry, so this loop copies one entry
                // only.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        }
    }
}
