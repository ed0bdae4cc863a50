package app.epub.layout;

/** Page area of the curl view; changed asks the next frame to lay the pages out again. */
public final class PageLayout {
    public static final class Viewport {
        public int width;
        public int height;
        public int offset;

        public void resize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public final Viewport viewport = new Viewport();
    public boolean changed;
}
