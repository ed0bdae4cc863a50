package app.render.curl;

/** Chapter and page a curl controller returns to when it is shown again. */
public final class LastPosition {
    public int lastPage;
    public int lastIndex;
}
