package app.annotation;

import java.util.HashMap;

/** Laid-out positions of one kind of annotation: chapter number -> (annotation id -> position). */
public final class AnnotationSet {
    public final HashMap<Integer, HashMap<String, AnnotationPosition>> chapterAnnotations = new HashMap<>();
}
