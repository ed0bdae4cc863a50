package curl;

/** A 2D vector of the page curl: the curl direction or the curl position. */
public final class CurlParams {
    public float x;
    public float y;

    /** Scales the vector to length 1; a zero vector stays as it is. */
    public void normalize() {
        float length = (float) Math.sqrt(x * x + y * y);
        if (length != 0.0f) {
            x /= length;
            y /= length;
        }
    }
}
