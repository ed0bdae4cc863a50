package gl;

/** Whether the GL surface of the page-turn view currently exists. */
public final class GlState {
    public boolean active;
}
