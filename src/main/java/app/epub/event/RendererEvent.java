package app.epub.event;

/** Posted by a renderer whose page-turn view was just created (see epub RenderTask kind 3). */
public final class RendererEvent {
    public final Object source;

    public RendererEvent(Object source) {
        this.source = source;
    }
}
