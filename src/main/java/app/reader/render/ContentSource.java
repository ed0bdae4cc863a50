package app.reader.render;

/**
 * What to open in a chapter: a path inside the book (file, optionally with a #fragment, or a
 * saved position). Kind 0 is a normal open, kind 1 a reload after a style change.
 */
public final class ContentSource {
    public final String path;
    public final String fragment;
    public final int kind;

    public ContentSource(String path) {
        this(path, 0);
    }

    public ContentSource(String path, int kind) {
        this.path = path;
        this.kind = kind;
        int hash = path == null ? -1 : path.indexOf('#');
        this.fragment = hash < 0 ? null : path.substring(hash + 1);
    }

    public String getPath() {
        return path;
    }

    /** A normal open records where it lands; a style reload does not. */
    public boolean keepsPosition() {
        return kind == 0;
    }

    @Override
    public String toString() {
        return "ContentSource(" + path + ", " + kind + ")";
    }
}
