package app.io;

/** Path string helpers. */
public final class PathUtils {
    private PathUtils() {
    }

    /** "OEBPS/Text/ch1.xhtml" gives "OEBPS/Text"; a path without '/' gives "". */
    public static String getParentPath(String path) {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? "" : path.substring(0, slash);
    }
}
