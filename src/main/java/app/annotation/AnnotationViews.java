package app.annotation;

/** The positions of the bookmarks and of the highlights shown in the reader. */
public final class AnnotationViews {
    public final AnnotationSet bookmarks = new AnnotationSet();
    public final AnnotationSet highlights = new AnnotationSet();
}
