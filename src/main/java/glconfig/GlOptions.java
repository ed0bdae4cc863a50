package glconfig;

/** Surface options of the page-turn view. */
public final class GlOptions {
    public boolean translucent;
}
