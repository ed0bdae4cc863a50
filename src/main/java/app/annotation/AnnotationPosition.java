package app.annotation;

/** Where an annotation lies in its chapter as laid out: 0.0 = chapter start, 1.0 = its end. */
public final class AnnotationPosition {
    public float pagePercent;

    public AnnotationPosition(float pagePercent) {
        this.pagePercent = pagePercent;
    }
}
